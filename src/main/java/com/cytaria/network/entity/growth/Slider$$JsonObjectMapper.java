/*
 * Converts Slider's three float values to and from a JSON object. parse reads key by key into the
 * setters through parseField and skips unknown keys, while serialize writes all three numbers
 * every time.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Slider$$JsonObjectMapper extends JsonMapper<Slider> {

  @Override
  public Slider parse(JsonParser jsonParser) throws IOException {
    Slider instance = new Slider();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, yields null rather than a zeroed Slider.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the key loop aligned by skipping any unread object or array value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Slider instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("betQuantum".equals(fieldName)) {
      // Each value is read as a double and cast to float; values that cannot be converted, such as
      // null or non-numeric text, give 0.
      instance.setBetQuantum((float) jsonParser.getValueAsDouble());
    } else if ("maxValue".equals(fieldName)) {
      instance.setMaxValue((float) jsonParser.getValueAsDouble());
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Slider object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All three are primitives, so missing values are written as 0 rather than left out.
    jsonGenerator.writeNumberField("betQuantum", object.getBetQuantum());
    jsonGenerator.writeNumberField("maxValue", object.getMaxValue());
    jsonGenerator.writeNumberField("minValue", object.getMinValue());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
