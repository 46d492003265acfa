/*
 * Reads and writes one Actions entry as JSON: action string, amount, all-in flag, player name,
 * seat ID, stack size and total pot. parse loops over the object's fields through parseField and
 * skips any value left unread. serialize writes the keys in alphabetical order and leaves out only
 * null strings.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Actions$$JsonObjectMapper extends JsonMapper<Actions> {
  @Override
  public Actions parse(JsonParser jsonParser) throws IOException {
    Actions instance = new Actions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and returns null instead of an
    // Actions instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes array or object values under keys that parseField ignores, so the loop resumes at
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Actions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.getValueAsString((String) null));
    } else if ("amount".equals(fieldName)) {
      // Read as a double and narrowed to float, like the stack and pot values below.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("isAllIn".equals(fieldName)) {
      // Assigned straight to the field, which is reachable because the mapper shares the package,
      // and there is no setter. Jackson gives false for a value it cannot read as a boolean.
      instance.isAllIn = jsonParser.getValueAsBoolean();
    } else if ("playerName".equals(fieldName)) {
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("seatID".equals(fieldName)) {
      // The expected key is seatID with a capital D. A key spelled seatId is ignored and leaves
      // the field at 0.
      instance.setSeatID(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    } else if ("totalPot".equals(fieldName)) {
      instance.setTotalPot((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Actions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    jsonGenerator.writeNumberField("amount", object.getAmount());
    // The flag is always written, as false when it was never set.
    jsonGenerator.writeBooleanField("isAllIn", object.isAllIn());
    if (object.getPlayerName() != null) {
      jsonGenerator.writeStringField("playerName", object.getPlayerName());
    }
    jsonGenerator.writeNumberField("seatID", object.getSeatID());
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    jsonGenerator.writeNumberField("totalPot", object.getTotalPot());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
