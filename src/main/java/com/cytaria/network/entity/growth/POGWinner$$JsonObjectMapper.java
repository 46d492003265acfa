package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class POGWinner$$JsonObjectMapper extends JsonMapper<POGWinner> {
  @Override
  public POGWinner parse(g jsonParser) throws IOException {
    POGWinner instance = new POGWinner();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input yields null. PotOfGold's mapper still stores that null as a winner element.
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
  public void parseField(POGWinner instance, String fieldName, g jsonParser) throws
      IOException {
    if ("amount".equals(fieldName)) {
      instance.setAmount((float) jsonParser.o());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.m());
    } else if ("isIdxShow".equals(fieldName)) {
      // Set on the field because POGWinner has no setter for isIdxShow.
      instance.isIdxShow = jsonParser.p();
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.a((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(POGWinner object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("amount", object.getAmount());
    jsonGenerator.a("idx", object.getIdx());
    jsonGenerator.a("isIdxShow", object.isIdxShow());
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    // Writes the display name under "userName", for example "ann[2]". The key is omitted only when
    // userName is null and isIdxShow is false.
    if (object.getDisplayUserName() != null) {
      jsonGenerator.a("userName", object.getDisplayUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
