/*
 * Converts OpmData to and from a JSON object with eight keys. parse moves onto the opening brace,
 * then hands each field's value to parseField. parseField sets the matching property through a
 * setter or, for isIdxShow and totalPot, by writing the package-private field directly. serialize
 * writes every number and the flag, and writes the strings only when they are non-null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OpmData$$JsonObjectMapper extends JsonMapper<OpmData> {
  @Override
  public OpmData parse(JsonParser jsonParser) throws IOException {
    OpmData instance = new OpmData();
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
  public void parseField(OpmData instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.getValueAsString((String) null));
    } else if ("betAmount".equals(fieldName)) {
      instance.setBetAmount((float) jsonParser.getValueAsDouble());
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.getValueAsInt());
    } else if ("isIdxShow".equals(fieldName)) {
      // A non-zero number or the string "true" also reads as true, while JSON null or a missing
      // key leaves false.
      instance.isIdxShow = jsonParser.getValueAsBoolean();
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    } else if ("totalPot".equals(fieldName)) {
      // OpmData has no totalPot setter, so the field is assigned directly; this works because the
      // mapper sits in the same package.
      instance.totalPot = (float) jsonParser.getValueAsDouble();
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(OpmData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    jsonGenerator.writeNumberField("betAmount", object.getBetAmount());
    jsonGenerator.writeNumberField("idx", object.getIdx());
    jsonGenerator.writeBooleanField("isIdxShow", object.isIdxShow());
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    jsonGenerator.writeNumberField("totalPot", object.getTotalPot());
    // The key holds the display form, not the stored userName. With isIdxShow true and idx 2,
    // "ann" is written as "ann[2]", and parsing that output stores "ann[2]" as userName.
    if (object.getDisplayUserName() != null) {
      jsonGenerator.writeStringField("userName", object.getDisplayUserName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
