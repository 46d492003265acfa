package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class OpmData$$JsonObjectMapper extends JsonMapper<OpmData> {
  @Override
  public OpmData parse(g jsonParser) throws IOException {
    OpmData instance = new OpmData();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input gives null rather than an OpmData.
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
  public void parseField(OpmData instance, String fieldName, g jsonParser) throws
      IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.a((String) null));
    } else if ("betAmount".equals(fieldName)) {
      instance.setBetAmount((float) jsonParser.o());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.m());
    } else if ("isIdxShow".equals(fieldName)) {
      // OpmData has no setter for isIdxShow or totalPot, so the field is set directly. This needs
      // the mapper to stay in the same package.
      instance.isIdxShow = jsonParser.p();
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.o());
    } else if ("totalPot".equals(fieldName)) {
      instance.totalPot = (float) jsonParser.o();
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(OpmData object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getAction() != null) {
      jsonGenerator.a("action", object.getAction());
    }
    jsonGenerator.a("betAmount", object.getBetAmount());
    jsonGenerator.a("idx", object.getIdx());
    jsonGenerator.a("isIdxShow", object.isIdxShow());
    jsonGenerator.a("seatId", object.getSeatId());
    jsonGenerator.a("stackSize", object.getStackSize());
    jsonGenerator.a("totalPot", object.getTotalPot());
    // The display form goes out under "userName", for example "ann[2]" when isIdxShow is true. The
    // key is left out only when userName is null and isIdxShow is false.
    if (object.getDisplayUserName() != null) {
      jsonGenerator.a("userName", object.getDisplayUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
