/*
 * Converts DirectBets objects to and from JSON, mapping the JSON key bt to betType and amount to a
 * float. serialize always writes amount, and writes bt only when it is non-null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DirectBets$$JsonObjectMapper extends JsonMapper<DirectBets> {
  @Override
  public DirectBets parse(JsonParser jsonParser) throws IOException {
    DirectBets instance = new DirectBets();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DirectBets instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // The double is narrowed to float, so whole numbers above 16777216 can lose precision:
      // 16777217 is stored as 16777216. A null or non-numeric value reads as 0.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("bt".equals(fieldName)) {
      instance.setBetType(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(DirectBets object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when the input had no amount, as 0.0.
    jsonGenerator.writeNumberField("amount", object.getAmount());
    if (object.getBetType() != null) {
      jsonGenerator.writeStringField("bt", object.getBetType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
