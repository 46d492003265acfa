/*
 * Converts TournamentLobbyStatePlayerEntity to and from JSON objects whose keys are in snake case.
 * parse walks the object one key at a time and hands each value to parseField, which matches the
 * key against eight names and calls the matching setter. serialize reads the entity back through
 * its getters. Number and boolean fields are always written, while string fields are left out when
 * they are null.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStatePlayerEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStatePlayerEntity> {
  @Override
  public TournamentLobbyStatePlayerEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStatePlayerEntity instance = new TournamentLobbyStatePlayerEntity();
    // A parser that has not yet read anything has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than JsonToken.START_OBJECT yields null instead of an instance, so callers must
    // handle a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads key and value pairs until JsonToken.END_OBJECT, and parseField matches each key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys that parseField does not match can hold nested objects or arrays, and skipping them
      // here puts the parser on that value's last token, so the next loop step reads a key; a
      // scalar value is left as it is.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStatePlayerEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("domain_idx".equals(fieldName)) {
      instance.setDomainIdx(jsonParser.getValueAsInt());
    } else if ("is_domain_idx_show".equals(fieldName)) {
      instance.setDomainIdxShow(jsonParser.getValueAsBoolean());
    } else if ("player_id".equals(fieldName)) {
      // A JSON null, an object or an array gives null, and a number is kept as its text.
      instance.setPlayerId(jsonParser.getValueAsString((String) null));
    } else if ("player_name".equals(fieldName)) {
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("rank".equals(fieldName)) {
      instance.setRank(jsonParser.getValueAsInt());
    } else if ("re_entries".equals(fieldName)) {
      instance.setReEntries(jsonParser.getValueAsInt());
    } else if ("stack".equals(fieldName)) {
      // The value is read as a double and narrowed to float, so digits past float precision are
      // lost.
      instance.setStack((float) jsonParser.getValueAsDouble());
    } else if ("table".equals(fieldName)) {
      instance.setTable(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(TournamentLobbyStatePlayerEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when unset, so a new entity gives "domain_idx":0 and
    // "is_domain_idx_show":false.
    jsonGenerator.writeNumberField("domain_idx", object.getDomainIdx());
    jsonGenerator.writeBooleanField("is_domain_idx_show", object.isDomainIdxShow());
    if (object.getPlayerId() != null) {
      jsonGenerator.writeStringField("player_id", object.getPlayerId());
    }
    // getPlayerName adds the domain index when the flag is set, so this writes text such as Ann[2]
    // and not the stored field.
    if (object.getPlayerName() != null) {
      jsonGenerator.writeStringField("player_name", object.getPlayerName());
    }
    jsonGenerator.writeNumberField("rank", object.getRank());
    jsonGenerator.writeNumberField("re_entries", object.getReEntries());
    jsonGenerator.writeNumberField("stack", object.getStack());
    if (object.getTable() != null) {
      jsonGenerator.writeStringField("table", object.getTable());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
