package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class Slider$$JsonObjectMapper extends JsonMapper<Slider> {

  @Override
  public Slider parse(g jsonParser) throws IOException {
    Slider instance = new Slider();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null unless the value is START_OBJECT.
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
  public void parseField(Slider instance, String fieldName, g jsonParser) throws IOException {
    // Each value is cast to float. A missing key leaves its field at 0.
    if ("betQuantum".equals(fieldName)) {
      instance.setBetQuantum((float) jsonParser.o());
    } else if ("maxValue".equals(fieldName)) {
      instance.setMaxValue((float) jsonParser.o());
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(Slider object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // All three fields are always written, so an unset slider serializes as zeros rather than
    // leaving keys out.
    jsonGenerator.a("betQuantum", object.getBetQuantum());
    jsonGenerator.a("maxValue", object.getMaxValue());
    jsonGenerator.a("minValue", object.getMinValue());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
