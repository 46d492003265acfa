/*
 * Reads and writes POGWinner as a JSON object with "amount", "idx", "isIdxShow", "userId" and
 * "userName". parse positions on the opening brace and loops over the fields through parseField.
 * serialize writes amount, idx and the flag unconditionally, and writes the two strings when
 * present. PotOfGold$$JsonObjectMapper calls parse once per element of its "winner" array.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class POGWinner$$JsonObjectMapper extends JsonMapper<POGWinner> {
  @Override
  public POGWinner parse(JsonParser jsonParser) throws IOException {
    POGWinner instance = new POGWinner();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returning null here turns an array element that isn't an object, such as null, into a null
    // entry in the winner list.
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
  public void parseField(POGWinner instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("amount".equals(fieldName)) {
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.getValueAsInt());
    } else if ("isIdxShow".equals(fieldName)) {
      // Set on the field because POGWinner offers no setter for it; a number reads as true when it
      // is non-zero.
      instance.isIdxShow = jsonParser.getValueAsBoolean();
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(POGWinner object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("amount", object.getAmount());
    jsonGenerator.writeNumberField("idx", object.getIdx());
    jsonGenerator.writeBooleanField("isIdxShow", object.isIdxShow());
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    // The written name includes the bracketed idx when isIdxShow is true, so "ann" with idx 2 goes
    // out as "ann[2]".
    if (object.getDisplayUserName() != null) {
      jsonGenerator.writeStringField("userName", object.getDisplayUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
