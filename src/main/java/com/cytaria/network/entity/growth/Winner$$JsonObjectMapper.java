package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class Winner$$JsonObjectMapper extends JsonMapper<Winner> {
  /**
   * Resolved once when this class loads and reused for every nested indices object.
   */
  private static final JsonMapper<WinnerIndices> WINNER_INDICES_MAPPER = LoganSquare.mapperFor(WinnerIndices.class);
  
  @Override
  public Winner parse(g jsonParser) throws IOException {
    Winner instance = new Winner();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Anything other than an object yields null rather than an empty Winner.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Runs once per key. Keys that parseField does not match leave the instance unchanged.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Winner instance, String fieldName, g jsonParser) throws IOException {
    if ("cards".equals(fieldName)) {
      instance.setCards(jsonParser.a((String) null));
    } else if ("indices".equals(fieldName)) {
      instance.setIndices(WINNER_INDICES_MAPPER.parse(jsonParser));
    } else if ("potIndex".equals(fieldName)) {
      instance.setPotIndex(jsonParser.m());
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    } else if ("stackSize".equals(fieldName)) {
      // Read at double precision and narrowed to float, so large or fractional amounts can lose
      // digits.
      instance.setStackSize((float) jsonParser.o());
    } else if ("strength".equals(fieldName)) {
      instance.setStrength(jsonParser.a((String) null));
    } else if ("winAmount".equals(fieldName)) {
      instance.setWinAmount((float) jsonParser.o());
    }
  }

  @Override
  public void serialize(Winner object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getCards() != null) {
      jsonGenerator.a("cards", object.getCards());
    }
    if (object.getIndices() != null) {
      jsonGenerator.a("indices");
      WINNER_INDICES_MAPPER.serialize(object.getIndices(), jsonGenerator, true);
    }
    // Primitive fields are always written. A zero left by a missing key is written as 0, not left
    // out.
    jsonGenerator.a("potIndex", object.getPotIndex());
    jsonGenerator.a("seatId", object.getSeatId());
    jsonGenerator.a("stackSize", object.getStackSize());
    if (object.getStrength() != null) {
      jsonGenerator.a("strength", object.getStrength());
    }
    jsonGenerator.a("winAmount", object.getWinAmount());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
