/*
 * Converts TournamentLobbyStateTableEntity to and from a JSON object with the keys max_stack,
 * min_stack, players and table_id. parse moves through the object key by key and passes each value
 * to parseField, which calls the matching setter and ignores other keys. serialize always writes
 * the three numbers and writes table_id only when it is not null.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateTableEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateTableEntity> {
  @Override
  public TournamentLobbyStateTableEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateTableEntity instance = new TournamentLobbyStateTableEntity();
    // Advances past the initial null token so the object check sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not JsonToken.START_OBJECT returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown keys so the next iteration lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStateTableEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("max_stack".equals(fieldName)) {
      // Both stack bounds are read as doubles and narrowed to float.
      instance.setMaxStack((float) jsonParser.getValueAsDouble());
    } else if ("min_stack".equals(fieldName)) {
      instance.setMinStack((float) jsonParser.getValueAsDouble());
    } else if ("players".equals(fieldName)) {
      // A non-numeric value such as a string that is not a number gives 0.
      instance.setPlayers(jsonParser.getValueAsInt());
    } else if ("table_id".equals(fieldName)) {
      instance.setTableId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(TournamentLobbyStateTableEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numbers are written even when unset, so an empty entity gives max_stack 0.0, min_stack 0.0
    // and players 0.
    jsonGenerator.writeNumberField("max_stack", object.getMaxStack());
    jsonGenerator.writeNumberField("min_stack", object.getMinStack());
    jsonGenerator.writeNumberField("players", object.getPlayers());
    if (object.getTableId() != null) {
      jsonGenerator.writeStringField("table_id", object.getTableId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
