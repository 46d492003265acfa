package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Reads and writes the keys "maxValue" and "minValue". Other keys are ignored, and a key seen
 * twice keeps its last value.
 */
public final class InputBox$$JsonObjectMapper extends JsonMapper<InputBox> {
  @Override
  public InputBox parse(g jsonParser) throws IOException {
    InputBox instance = new InputBox();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value other than an object gives null, not an InputBox with zeros.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(InputBox instance, String fieldName, g jsonParser)
      throws IOException {
    if ("maxValue".equals(fieldName)) {
      // The parsed number is narrowed to float, so any extra precision is dropped.
      instance.setMaxValue((float) jsonParser.o());
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(InputBox object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Both floats are always written, even when they are 0.
    jsonGenerator.a("maxValue", object.getMaxValue());
    jsonGenerator.a("minValue", object.getMinValue());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
