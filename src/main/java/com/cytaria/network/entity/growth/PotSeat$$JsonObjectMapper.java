package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Keys match the field names. Unknown keys are ignored, and a repeated key keeps its last value.
 */
public final class PotSeat$$JsonObjectMapper extends JsonMapper<PotSeat> {
  @Override
  public PotSeat parse(g jsonParser) throws IOException {
    PotSeat instance = new PotSeat();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input gives null rather than a PotSeat.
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
  public void parseField(PotSeat instance, String fieldName, g jsonParser) throws
      IOException {
    if ("betAnimation".equals(fieldName)) {
      // Each number is narrowed to float, so extra precision is dropped.
      instance.setBetAnimation((float) jsonParser.o());
    } else if ("betRemaining".equals(fieldName)) {
      instance.setBetRemaining((float) jsonParser.o());
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(PotSeat object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Every field is always written, so the output always carries all four keys.
    jsonGenerator.a("betAnimation", object.getBetAnimation());
    jsonGenerator.a("betRemaining", object.getBetRemaining());
    jsonGenerator.a("seatId", object.getSeatId());
    jsonGenerator.a("stackSize", object.getStackSize());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
