package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.cytaria.network.entity.seed.Cards;

import java.io.IOException;

public final class ResetSeat$$JsonObjectMapper extends JsonMapper<ResetSeat> {
  private static final JsonMapper<Cards> COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Cards.class);

  @Override
  public ResetSeat parse(g jsonParser) throws IOException {
    ResetSeat instance = new ResetSeat();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null instead of an instance unless the value here is START_OBJECT.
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
  public void parseField(ResetSeat instance, String fieldName, g jsonParser) throws IOException {
    if ("betAmount".equals(fieldName)) {
      // betAmount and stackSize are cast to float, so they keep float precision only.
      instance.setBetAmount((float) jsonParser.o());
    } else if ("fold".equals(fieldName)) {
      instance.setFold(jsonParser.p());
    } else if ("handStrength".equals(fieldName)) {
      instance.setHandStrength(jsonParser.a((String) null));
    } else if ("holeCards".equals(fieldName)) {
      instance.setHoleCards(COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.m());
    } else if ("isIdxShow".equals(fieldName)) {
      // There is no setter for isIdxShow, so the field is written directly. This works only
      // because the mapper shares the package.
      instance.isIdxShow = jsonParser.p();
    } else if ("position".equals(fieldName)) {
      instance.setPosition(jsonParser.a((String) null));
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    } else if ("seatStatus".equals(fieldName)) {
      instance.setSeatStatus(jsonParser.a((String) null));
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.o());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.a((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(ResetSeat object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Primitive fields are always written, even when never set. String and Cards fields are
    // skipped when null.
    jsonGenerator.a("betAmount", object.getBetAmount());
    jsonGenerator.a("fold", object.isFold());
    if (object.getHandStrength() != null) {
      jsonGenerator.a("handStrength", object.getHandStrength());
    }
    if (object.getHoleCards() != null) {
      jsonGenerator.a("holeCards");
      COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.serialize(object.getHoleCards(), jsonGenerator, true);
    }
    jsonGenerator.a("idx", object.getIdx());
    jsonGenerator.a("isIdxShow", object.isIdxShow());
    if (object.getPosition() != null) {
      jsonGenerator.a("position", object.getPosition());
    }
    jsonGenerator.a("seatId", object.getSeatId());
    if (object.getSeatStatus() != null) {
      jsonGenerator.a("seatStatus", object.getSeatStatus());
    }
    jsonGenerator.a("stackSize", object.getStackSize());
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    // getUserName returns the index-suffixed name when isIdxShow is true. That form is what gets
    // written, and it is never null then.
    if (object.getUserName() != null) {
      jsonGenerator.a("userName", object.getUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
