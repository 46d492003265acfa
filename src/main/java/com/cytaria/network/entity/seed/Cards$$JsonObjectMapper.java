package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Cards$$JsonObjectMapper extends JsonMapper<Cards> {
  @Override
  public Cards parse(com.d.a.a.g jp) throws IOException {
    Cards instance = new Cards();
    if (jp.c() == null) {
      jp.a();
    }
    if (jp.c() != com.d.a.a.j.START_OBJECT) {
      jp.b();
      return null;
    }
    while (jp.a() != com.d.a.a.j.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(Cards instance, String fieldName, com.d.a.a.g jp) throws IOException {
    // Keys match the field names. Unknown keys are ignored, and a repeated key keeps the last
    // value.
    if ("cards".equals(fieldName)) {
      instance.setCards(jp.a((String) null));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jp.m());
    } else if ("front".equals(fieldName)) {
      instance.setFront(jp.p());
    } else if ("street".equals(fieldName)) {
      instance.setStreet(jp.a((String) null));
    }
  }

  @Override
  public void serialize(Cards object, com.d.a.a.d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // cards and street are written only when non-null. count and front are always written, so
    // absent input comes out as 0 and false.
    if (object.getCards() != null) {
      jgen.a("cards", object.getCards());
    }
    jgen.a("count", object.getCount());
    jgen.a("front", object.isFront());
    if (object.getStreet() != null) {
      jgen.a("street", object.getStreet());
    }
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
