/*
 * Converts one PotContenders entry to and from JSON with a Jackson streaming parser and generator.
 * parse requires an opening object and routes each field's value through parseField, which ignores
 * unknown keys; serialize always writes amount, isWinner and seatID, and writes playerName only
 * when it is non-null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PotContenders$$JsonObjectMapper extends JsonMapper<PotContenders> {
  @Override
  public PotContenders parse(JsonParser jsonParser) throws IOException {
    PotContenders instance = new PotContenders();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null, which callers building lists add as a null
    // element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PotContenders instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("isWinner".equals(fieldName)) {
      // isWinner has no setter, so the package-private field is assigned directly.
      instance.isWinner = jsonParser.getValueAsBoolean();
    } else if ("playerName".equals(fieldName)) {
      // Non-string scalars are turned into their text, while JSON null or a nested structure gives
      // null.
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("seatID".equals(fieldName)) {
      // The JSON key is spelled seatID while the Java member is seatId.
      instance.setSeatId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PotContenders object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("amount", object.getAmount());
    jsonGenerator.writeBooleanField("isWinner", object.isWinner());
    if (object.getPlayerName() != null) {
      jsonGenerator.writeStringField("playerName", object.getPlayerName());
    }
    jsonGenerator.writeNumberField("seatID", object.getSeatId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
