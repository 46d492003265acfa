/*
 * Maps HoleCards to and from a flat JSON object with keys cards, count and front. parseField
 * assigns the fields directly, serialize writes them back in that order, and parse skips unknown
 * keys.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HoleCards$$JsonObjectMapper extends JsonMapper<HoleCards> {
  @Override
  public HoleCards parse(JsonParser jsonParser) throws IOException {
    HoleCards instance = new HoleCards();
    // A parser that has not started is advanced; otherwise the current token is taken as the
    // object's start.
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
  public void parseField(HoleCards instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cards".equals(fieldName)) {
      instance.cards = jsonParser.getValueAsString((String)null);
    } else if ("count".equals(fieldName)) {
      // JSON null or a missing key leaves count at 0.
      instance.count = jsonParser.getValueAsInt();
    } else if ("front".equals(fieldName)) {
      // getValueAsBoolean gives false for JSON null, so front stays false unless the value reads
      // as true.
      instance.front = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(HoleCards object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cards != null) {
      jsonGenerator.writeStringField("cards", object.cards);
    }
    // count and front are primitives and always written; only cards is left out when null.
    jsonGenerator.writeNumberField("count", object.count);
    jsonGenerator.writeBooleanField("front", object.front);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
