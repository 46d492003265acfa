/*
 * Converts TournamentLobbyStateEntryEntity to and from JSON: the type string is handled directly,
 * and the nested config object is passed to the config mapper in both directions. parse loops over
 * keys the same way the other mappers do and returns null for a non-object value.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateEntryEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntryEntity> {
  /**
   * The config mapper is looked up once at class initialisation and reused for every nested
   * config.
   */
  private static final JsonMapper<TournamentLobbyStateEntryConfigEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateEntryConfigEntity.class);

  @Override
  public TournamentLobbyStateEntryEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateEntryEntity instance = new TournamentLobbyStateEntryEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String nextLabel = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, nextLabel, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * A config given as JSON null becomes a null property, because the config mapper returns null
   * for non-objects.
   */
  @Override
  public void parseField(TournamentLobbyStateEntryEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("config".equals(fieldName)) {
      instance.setConfig(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString((String) null));
    }
  }

  /**
   * A null config or type is left out of the output rather than written as JSON null.
   */
  @Override
  public void serialize(TournamentLobbyStateEntryEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getConfig() != null) {
      jsonGenerator.writeFieldName("config");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER.serialize(object.getConfig(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
