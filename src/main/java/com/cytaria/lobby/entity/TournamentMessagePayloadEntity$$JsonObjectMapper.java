/*
 * Converts TournamentMessagePayloadEntity to and from a JSON object with the keys duration,
 * message and show. parse loops over the keys and sends each value to parseField, which calls the
 * matching setter and ignores other keys. serialize always writes duration and show, and writes
 * message only when it is not null.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentMessagePayloadEntity$$JsonObjectMapper extends JsonMapper<TournamentMessagePayloadEntity> {
  @Override
  public TournamentMessagePayloadEntity parse(JsonParser jsonParser) throws IOException {
    TournamentMessagePayloadEntity instance = new TournamentMessagePayloadEntity();
    // Starts the parser when it has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not JsonToken.START_OBJECT returns null, and the wrapping message then holds a null
    // payload.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unrecognised keys so the loop continues at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentMessagePayloadEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      // A value that cannot be read as a number gives 0.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString((String) null));
    } else if ("show".equals(fieldName)) {
      // Jackson reads true as true, and a nonzero integer also as true; anything it cannot read as
      // a boolean gives false.
      instance.setShow(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(TournamentMessagePayloadEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when unset, so a new payload gives duration 0 and show false.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("show", object.isShow());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
