package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class Actions$$JsonObjectMapper extends JsonMapper<Actions> {
  @Override
  public Actions parse(g jsonParser) throws IOException {
    Actions instance = new Actions();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value yields null. Flop's action list stores such nulls as elements.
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
  public void parseField(Actions instance, String fieldName, g jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.a((String) null));
    } else if ("amount".equals(fieldName)) {
      // amount, stackSize and totalPot are read at double precision and narrowed to float.
      instance.setAmount((float) jsonParser.o());
    } else if ("isAllIn".equals(fieldName)) {
      // Direct field write, because Actions has no setIsAllIn.
      instance.isAllIn = jsonParser.p();
    } else if ("playerName".equals(fieldName)) {
      instance.setPlayerName(jsonParser.a((String) null));
    } else if ("seatID".equals(fieldName)) {
      instance.setSeatID(jsonParser.m());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.o());
    } else if ("totalPot".equals(fieldName)) {
      instance.setTotalPot((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(Actions object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // action and playerName are left out when null. Every numeric and boolean field is always
    // written.
    if (object.getAction() != null) {
      jsonGenerator.a("action", object.getAction());
    }
    jsonGenerator.a("amount", object.getAmount());
    // Written under the key "isAllIn" from the isAllIn() accessor, so parse and serialize use the
    // same key.
    jsonGenerator.a("isAllIn", object.isAllIn());
    if (object.getPlayerName() != null) {
      jsonGenerator.a("playerName", object.getPlayerName());
    }
    jsonGenerator.a("seatID", object.getSeatID());
    jsonGenerator.a("stackSize", object.getStackSize());
    jsonGenerator.a("totalPot", object.getTotalPot());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
