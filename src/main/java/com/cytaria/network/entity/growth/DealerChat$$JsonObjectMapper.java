package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class DealerChat$$JsonObjectMapper extends JsonMapper<DealerChat> {
  /**
   * Returns null when the input is not a JSON object. Keys that are not matched are ignored.
   */
  @Override
  public DealerChat parse(g jsonParser) throws IOException {
    DealerChat instance = new DealerChat();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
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
  public void parseField(DealerChat instance, String fieldName, g jsonParser) throws IOException {
    if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.m());
    } else if ("isIdxShow".equals(fieldName)) {
      // isIdxShow and isUserMessage are assigned to the fields directly rather than through
      // setters.
      instance.isIdxShow = jsonParser.p();
    } else if ("isUserMessage".equals(fieldName)) {
      instance.isUserMessage = jsonParser.p();
    } else if ("msg".equals(fieldName)) {
      instance.setMsg(jsonParser.a((String) null));
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.a((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.a((String) null));
    }
  }

  /**
   * Writes getMsg() and getUserName(), so the output carries the substituted message and, when
   * isIdxShow is true, the name with its [idx] suffix. Calling getMsg also rewrites the stored
   * msg.
   */
  @Override
  public void serialize(DealerChat object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("idx", object.getIdx());
    jsonGenerator.a("isIdxShow", object.getIsIdxShow());
    jsonGenerator.a("isUserMessage", object.getIsUserMessage());
    if (object.getMsg() != null) {
      jsonGenerator.a("msg", object.getMsg());
    }
    jsonGenerator.a("seatId", object.getSeatId());
    if (object.getUserId() != null) {
      jsonGenerator.a("userId", object.getUserId());
    }
    if (object.getUserName() != null) {
      jsonGenerator.a("userName", object.getUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
