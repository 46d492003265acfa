/*
 * Converts Adjusts to and from JSON under five keys: betInPot, betReturn, playerName, seatID and
 * stackSize. parse walks one object and passes each value to parseField, then skips anything left
 * unread. serialize writes the values back in the same order, leaving out only a null playerName.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Adjusts$$JsonObjectMapper extends JsonMapper<Adjusts> {
  @Override
  public Adjusts parse(JsonParser jsonParser) throws IOException {
    Adjusts instance = new Adjusts();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and returns null.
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
  public void parseField(Adjusts instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("betInPot".equals(fieldName)) {
      // Money values are parsed as double and narrowed to float.
      instance.setBetInPot((float) jsonParser.getValueAsDouble());
    } else if ("betReturn".equals(fieldName)) {
      instance.setBetReturn((float) jsonParser.getValueAsDouble());
    } else if ("playerName".equals(fieldName)) {
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("seatID".equals(fieldName)) {
      // Key matching is case-sensitive, so a seatId key would be skipped and leave 0.
      instance.setSeatID(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Adjusts object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All four numbers are written even when unset, so a round trip turns a missing betReturn into
    // an explicit 0.
    jsonGenerator.writeNumberField("betInPot", object.getBetInPot());
    jsonGenerator.writeNumberField("betReturn", object.getBetReturn());
    if (object.getPlayerName() != null) {
      jsonGenerator.writeStringField("playerName", object.getPlayerName());
    }
    jsonGenerator.writeNumberField("seatID", object.getSeatID());
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
