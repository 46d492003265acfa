/*
 * Reads and writes LobbyStat as a JSON object with "avgStack", "players" and "tableId". parse
 * checks the opening token, then loops over the fields, letting parseField assign known keys and
 * skipping the rest. serialize always emits the two numbers, and emits tableId only when it is
 * set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LobbyStat$$JsonObjectMapper extends JsonMapper<LobbyStat> {
  @Override
  public LobbyStat parse(JsonParser jsonParser) throws IOException {
    LobbyStat instance = new LobbyStat();
    // A parser that has not yet been advanced has no current token, so one step moves it onto the
    // object's opening brace.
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
  public void parseField(LobbyStat instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("avgStack".equals(fieldName)) {
      instance.setAvgStack((float) jsonParser.getValueAsDouble());
    } else if ("players".equals(fieldName)) {
      // A fractional count such as 3.7 becomes 3, and a non-numeric value becomes 0.
      instance.setPlayers(jsonParser.getValueAsInt());
    } else if ("tableId".equals(fieldName)) {
      instance.setTableId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(LobbyStat object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("avgStack", object.getAvgStack());
    jsonGenerator.writeNumberField("players", object.getPlayers());
    // A null tableId leaves the key out rather than writing JSON null, so parsing the output
    // leaves tableId null again.
    if (object.getTableId() != null) {
      jsonGenerator.writeStringField("tableId", object.getTableId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
