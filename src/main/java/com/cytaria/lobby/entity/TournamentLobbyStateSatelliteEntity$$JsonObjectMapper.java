/*
 * Maps TournamentLobbyStateSatelliteEntity, a type with no fields, to and from JSON. parse accepts
 * any object but reads none of its keys, so every instance it returns is empty. serialize writes
 * an empty object, or nothing at all when asked not to write braces.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateSatelliteEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateSatelliteEntity> {
  @Override
  public TournamentLobbyStateSatelliteEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateSatelliteEntity instance = new TournamentLobbyStateSatelliteEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as null or an array, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Since parseField ignores every key, this skip is what steps over each value, nested or
      // not.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Every key is ignored, so no value in the input changes the instance.
   */
  @Override
  public void parseField(TournamentLobbyStateSatelliteEntity instance, String fieldName, JsonParser jsonParser) {
    
  }

  @Override
  public void serialize(TournamentLobbyStateSatelliteEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}; with false, nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
