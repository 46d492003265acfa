package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class DirectBets$$JsonObjectMapper extends JsonMapper<DirectBets> {
  @Override
  public DirectBets parse(g jsonParser) throws IOException {
    DirectBets instance = new DirectBets();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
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

  /**
   * Amount arrives as a double and is cast down to float.
   */
  @Override
  public void parseField(DirectBets instance, String fieldName, g jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.setAmount((float) jsonParser.o());
    } else if ("bt".equals(fieldName)) {
      instance.setBetType(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(DirectBets object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Always written, so an unset amount appears as 0.
    jsonGenerator.a("amount", object.getAmount());
    if (object.getBetType() != null) {
      jsonGenerator.a("bt", object.getBetType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
