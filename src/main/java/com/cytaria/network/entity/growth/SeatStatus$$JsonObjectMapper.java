package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class SeatStatus$$JsonObjectMapper extends JsonMapper<SeatStatus> {

  @Override
  public SeatStatus parse(g jsonParser) throws IOException {
    SeatStatus instance = new SeatStatus();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Only START_OBJECT yields an instance. Otherwise parse returns null.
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
  public void parseField(SeatStatus instance, String fieldName, g jsonParser) throws IOException {
    if ("fold".equals(fieldName)) {
      instance.setFold(jsonParser.p());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.m());
    } else if ("isIdxShow".equals(fieldName)) {
      // Assigned directly because SeatStatus has no setter for isIdxShow.
      instance.isIdxShow = jsonParser.p();
    } else if ("profileImg".equals(fieldName)) {
      instance.setProfileImg(jsonParser.a((String) null));
    } else if ("seatId".equals(fieldName)) {
      // seatId and stackSize are read as strings, unlike the numeric readers used for the same
      // keys in ResetSeat.
      instance.setSeatId(jsonParser.a((String) null));
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize(jsonParser.a((String) null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.a((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(SeatStatus object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // fold, idx and isIdxShow are primitives and are always written. The String fields are left
    // out when null.
    jsonGenerator.a("fold", object.isFold());
    jsonGenerator.a("idx", object.getIdx());
    jsonGenerator.a("isIdxShow", object.isIdxShow());
    if (object.getProfileImg() != null) {
      jsonGenerator.a("profileImg", object.getProfileImg());
    }
    if (object.getSeatId() != null) {
      jsonGenerator.a("seatId", object.getSeatId());
    }
    if (object.getStackSize() != null) {
      jsonGenerator.a("stackSize", object.getStackSize());
    }
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    // This writes the suffixed name whenever isIdxShow is true, so the value can differ from the
    // one parsed in.
    if (object.getUserName() != null) {
      jsonGenerator.a("userName", object.getUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
