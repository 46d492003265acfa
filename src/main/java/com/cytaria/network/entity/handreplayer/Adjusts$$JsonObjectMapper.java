package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class Adjusts$$JsonObjectMapper extends JsonMapper<Adjusts> {
  @Override
  public Adjusts parse(g jsonParser) throws IOException {
    Adjusts instance = new Adjusts();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than an object yields null rather than an Adjusts with zeroed fields.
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
  public void parseField(Adjusts instance, String fieldName, g jsonParser) throws IOException {
    if ("betInPot".equals(fieldName)) {
      // betInPot, betReturn and stackSize are read as doubles and narrowed to float.
      instance.setBetInPot((float) jsonParser.o());
    } else if ("betReturn".equals(fieldName)) {
      instance.setBetReturn((float) jsonParser.o());
    } else if ("playerName".equals(fieldName)) {
      instance.setPlayerName(jsonParser.a((String) null));
    } else if ("seatID".equals(fieldName)) {
      instance.setSeatID(jsonParser.m());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(Adjusts object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Numbers are always written, so a missing key and an explicit zero produce the same output.
    jsonGenerator.a("betInPot", object.getBetInPot());
    jsonGenerator.a("betReturn", object.getBetReturn());
    // playerName is the only optional field on output.
    if (object.getPlayerName() != null) {
      jsonGenerator.a("playerName", object.getPlayerName());
    }
    jsonGenerator.a("seatID", object.getSeatID());
    jsonGenerator.a("stackSize", object.getStackSize());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
