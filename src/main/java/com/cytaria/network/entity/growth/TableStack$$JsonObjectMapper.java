/*
 * Converts TableStack to and from a JSON object with two-letter keys: di is the display index, ds
 * the displayed flag, id the stack id, is the initial stack, na the name and ws the winning stack.
 * parse reads key by key through parseField and skips unknown keys. serialize writes the keys back
 * and leaves out null strings.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TableStack$$JsonObjectMapper extends JsonMapper<TableStack> {

  @Override
  public TableStack parse(JsonParser jsonParser) throws IOException {
    TableStack instance = new TableStack();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input, including JSON null, yields null instead of an empty entry.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread so the next token is a key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TableStack instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("di".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be converted.
      instance.setDisplayIndex(jsonParser.getValueAsInt());
    } else if ("ds".equals(fieldName)) {
      // JSON null or a value that cannot be converted gives false; Jackson reads a nonzero integer
      // as true.
      instance.setDisplayed(jsonParser.getValueAsBoolean());
    } else if ("id".equals(fieldName)) {
      instance.setStackId(jsonParser.getValueAsString((String) null));
    } else if ("is".equals(fieldName)) {
      // Read as a double and narrowed to float, as is ws below.
      instance.setInitialStack((float) jsonParser.getValueAsDouble());
    } else if ("na".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("ws".equals(fieldName)) {
      instance.setWinningStack((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(TableStack object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // di, ds, is and ws are primitives and are always written, as 0 or false when unset.
    jsonGenerator.writeNumberField("di", object.getDisplayIndex());
    jsonGenerator.writeBooleanField("ds", object.isDisplayed());
    if (object.getStackId() != null) {
      jsonGenerator.writeStringField("id", object.getStackId());
    }
    jsonGenerator.writeNumberField("is", object.getInitialStack());
    // The stored name is written; getName would append the index when isDisplayed is true.
    if (object.name != null) {
      jsonGenerator.writeStringField("na", object.name);
    }
    jsonGenerator.writeNumberField("ws", object.getWinningStack());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
