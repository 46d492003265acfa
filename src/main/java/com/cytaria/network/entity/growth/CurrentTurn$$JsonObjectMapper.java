/*
 * Converts CurrentTurn objects to and from JSON. parseField fills playOptions through the
 * PlayOptions mapper, seatId, timeRemaining and totalTurnTime as ints, and timerType as a string.
 * serialize writes the same five keys, leaving out playOptions and timerType when they are null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CurrentTurn$$JsonObjectMapper extends JsonMapper<CurrentTurn> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<PlayOptions> COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlayOptions.class);

  @Override
  public CurrentTurn parse(JsonParser jsonParser) throws IOException {
    CurrentTurn instance = new CurrentTurn();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread object or array value, which here only happens for unknown keys, since the
      // PlayOptions mapper stops on its own closing token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CurrentTurn instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("playOptions".equals(fieldName)) {
      instance.setPlayOptions(COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("seatId".equals(fieldName)) {
      // getValueAsInt returns 0 for null, a container or non-numeric text, and truncates a
      // fraction, so 12.9 is stored as 12.
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("timeRemaining".equals(fieldName)) {
      instance.setTimeRemaining(jsonParser.getValueAsInt());
    } else if ("timerType".equals(fieldName)) {
      instance.setTimerType(jsonParser.getValueAsString((String) null));
    } else if ("totalTurnTime".equals(fieldName)) {
      instance.setTotalTurnTime(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(CurrentTurn object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getPlayOptions() != null) {
      jsonGenerator.writeFieldName("playOptions");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER.serialize(object.getPlayOptions(), jsonGenerator, true);
    }
    // The three ints are always written, so a key missing from the input, read as 0, is output as
    // 0.
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    jsonGenerator.writeNumberField("timeRemaining", object.getTimeRemaining());
    if (object.getTimerType() != null) {
      jsonGenerator.writeStringField("timerType", object.getTimerType());
    }
    jsonGenerator.writeNumberField("totalTurnTime", object.getTotalTurnTime());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
