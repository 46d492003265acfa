/*
 * Maps PotSeat to a JSON object with four numeric keys, "betAnimation", "betRemaining", "seatId"
 * and "stackSize". parse advances onto the opening brace and sends each field's value through
 * parseField. serialize writes all four numbers unconditionally, so the output carries every key
 * even when the input lacked one.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PotSeat$$JsonObjectMapper extends JsonMapper<PotSeat> {
  @Override
  public PotSeat parse(JsonParser jsonParser) throws IOException {
    PotSeat instance = new PotSeat();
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
      // When a key's value is an object or array that parseField ignores, this jumps to its
      // matching close, so the loop's next token is a field name or the end of the object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PotSeat instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("betAnimation".equals(fieldName)) {
      instance.setBetAnimation((float) jsonParser.getValueAsDouble());
    } else if ("betRemaining".equals(fieldName)) {
      instance.setBetRemaining((float) jsonParser.getValueAsDouble());
    } else if ("seatId".equals(fieldName)) {
      // seatId is an int: 2.9 reads as 2, and a non-numeric value reads as 0.
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(PotSeat object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("betAnimation", object.getBetAnimation());
    jsonGenerator.writeNumberField("betRemaining", object.getBetRemaining());
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
