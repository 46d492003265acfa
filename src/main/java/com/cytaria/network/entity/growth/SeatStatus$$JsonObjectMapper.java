/*
 * Reads and writes SeatStatus as JSON. parse walks one object key by key, parseField maps each
 * known key onto the instance, and unknown keys are skipped. seatId and stackSize are read as
 * strings, so a numeric JSON value is kept as its text. serialize always writes fold, idx and
 * isIdxShow, and writes the string fields only when they are non-null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeatStatus$$JsonObjectMapper extends JsonMapper<SeatStatus> {

  @Override
  public SeatStatus parse(JsonParser jsonParser) throws IOException {
    SeatStatus instance = new SeatStatus();
    if (jsonParser.getCurrentToken() == null) {
      // Puts an unstarted parser on its first token so the START_OBJECT check sees real input.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input such as null or an array is stepped over and yields null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unconsumed, so the loop stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeatStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fold".equals(fieldName)) {
      instance.setFold(jsonParser.getValueAsBoolean());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.getValueAsInt());
    } else if ("isIdxShow".equals(fieldName)) {
      // No setter exists for this flag, so the field is assigned directly from within the same
      // package.
      instance.isIdxShow = jsonParser.getValueAsBoolean();
    } else if ("profileImg".equals(fieldName)) {
      instance.setProfileImg(jsonParser.getValueAsString((String) null));
    } else if ("seatId".equals(fieldName)) {
      // A numeric seatId such as 5 is read as the text "5"; JSON null gives null.
      instance.setSeatId(jsonParser.getValueAsString((String) null));
    } else if ("stackSize".equals(fieldName)) {
      // Stack size is kept as text too, so 12.5 becomes "12.5".
      instance.setStackSize(jsonParser.getValueAsString((String) null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(SeatStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written every time, as false or 0 when unset.
    jsonGenerator.writeBooleanField("fold", object.isFold());
    jsonGenerator.writeNumberField("idx", object.getIdx());
    jsonGenerator.writeBooleanField("isIdxShow", object.isIdxShow());
    if (object.getProfileImg() != null) {
      jsonGenerator.writeStringField("profileImg", object.getProfileImg());
    }
    // Null strings drop their key, so absent keys stay absent on a round trip; numbers read into
    // seatId or stackSize are written back as JSON strings.
    if (object.getSeatId() != null) {
      jsonGenerator.writeStringField("seatId", object.getSeatId());
    }
    if (object.getStackSize() != null) {
      jsonGenerator.writeStringField("stackSize", object.getStackSize());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    // Writes the stored name; getUserName would add the " [idx]" suffix when isIdxShow is set.
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
