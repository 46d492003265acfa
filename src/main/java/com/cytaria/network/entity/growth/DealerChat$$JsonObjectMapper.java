/*
 * Converts DealerChat objects to and from JSON. parse reads one object's fields through
 * parseField, which stores msg and userName exactly as received. The name substitution happens
 * later in DealerChat's getters, so msg may arrive before or after userName and the flags.
 * serialize reads through the getters, so its output depends on the flags and name held when it
 * runs.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DealerChat$$JsonObjectMapper extends JsonMapper<DealerChat> {
  @Override
  public DealerChat parse(JsonParser jsonParser) throws IOException {
    DealerChat instance = new DealerChat();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DealerChat instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.getValueAsInt());
    } else if ("isIdxShow".equals(fieldName)) {
      // DealerChat has no setter for this flag, so the package-private field is assigned directly,
      // which the shared package allows.
      instance.isIdxShow = jsonParser.getValueAsBoolean();
    } else if ("isUserMessage".equals(fieldName)) {
      instance.isUserMessage = jsonParser.getValueAsBoolean();
    } else if ("msg".equals(fieldName)) {
      instance.setMsg(jsonParser.getValueAsString((String) null));
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String) null));
    }
  }

  /**
   * Writes getMsg() and the stored name, so the output carries the substituted message and the
   * name without its [idx] suffix. Calling getMsg also rewrites the stored msg.
   */
  @Override
  public void serialize(DealerChat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // idx, seatId and both flags are primitives and always written, as 0 or false when the input
    // lacked them.
    jsonGenerator.writeNumberField("idx", object.getIdx());
    jsonGenerator.writeBooleanField("isIdxShow", object.getIsIdxShow());
    jsonGenerator.writeBooleanField("isUserMessage", object.getIsUserMessage());
    // getMsg runs twice here. The first call replaces the marker in the stored msg, so the second
    // returns the same text unless the inserted name itself contained the marker.
    if (object.getMsg() != null) {
      jsonGenerator.writeStringField("msg", object.getMsg());
    }
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
