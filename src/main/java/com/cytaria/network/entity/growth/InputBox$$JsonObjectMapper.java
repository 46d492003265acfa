/*
 * Converts InputBox to and from a JSON object with numeric "minValue" and "maxValue" keys. parse
 * walks the object's fields and hands each value to parseField, which sets the matching bound.
 * serialize writes both numbers back every time.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InputBox$$JsonObjectMapper extends JsonMapper<InputBox> {
  @Override
  public InputBox parse(JsonParser jsonParser) throws IOException {
    InputBox instance = new InputBox();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or a bare number, yields null instead of
    // an InputBox. skipChildren steps over an array's contents so the caller's parser stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array under a key that parseField ignores, so the loop resumes at the
      // next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InputBox instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("maxValue".equals(fieldName)) {
      instance.setMaxValue((float) jsonParser.getValueAsDouble());
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(InputBox object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("maxValue", object.getMaxValue());
    jsonGenerator.writeNumberField("minValue", object.getMinValue());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
