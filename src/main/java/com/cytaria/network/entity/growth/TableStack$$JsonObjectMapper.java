package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class TableStack$$JsonObjectMapper extends JsonMapper<TableStack> {

  @Override
  public TableStack parse(g jsonParser) throws IOException {
    TableStack instance = new TableStack();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Only START_OBJECT yields an instance. Other values return null, which TableStats then stores
    // as a list element.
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
  public void parseField(TableStack instance, String fieldName, g jsonParser) throws IOException {
    // Each two-letter key feeds exactly one field. Changing a key string breaks both reading and
    // writing of that field.
    if ("di".equals(fieldName)) {
      instance.setDisplayIndex(jsonParser.m());
    } else if ("ds".equals(fieldName)) {
      instance.setDisplayed(jsonParser.p());
    } else if ("id".equals(fieldName)) {
      instance.setStackId(jsonParser.a((String) null));
    } else if ("is".equals(fieldName)) {
      instance.setInitialStack((float) jsonParser.o());
    } else if ("na".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("ws".equals(fieldName)) {
      instance.setWinningStack((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(TableStack object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("di", object.getDisplayIndex());
    jsonGenerator.a("ds", object.isDisplayed());
    if (object.getStackId() != null) {
      jsonGenerator.a("id", object.getStackId());
    }
    jsonGenerator.a("is", object.getInitialStack());
    // getName returns the suffixed form when isDisplayed is true, so na is written with the index
    // appended.
    if (object.getName() != null) {
      jsonGenerator.a("na", object.getName());
    }
    jsonGenerator.a("ws", object.getWinningStack());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
