package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class TournamentLobbyStateEntryEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntryEntity> {
  private static final JsonMapper<TournamentLobbyStateEntryConfigEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateEntryConfigEntity.class);

  /**
   * Like the other mappers, returns null when the START_OBJECT check fails, so
   * TournamentLobbyStateEntity may hold a null entry.
   */
  @Override
  public TournamentLobbyStateEntryEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateEntryEntity instance = new TournamentLobbyStateEntryEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String nextLabel = jsonParser.d();
      jsonParser.a();
      parseField(instance, nextLabel, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStateEntryEntity instance, String fieldName, g jsonParser) throws IOException {
    // A config value that is not an object becomes a null config, not an empty one.
    if ("config".equals(fieldName)) {
      instance.setConfig(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TournamentLobbyStateEntryEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null config or type is left out of the output rather than written as JSON null.
    if (object.getConfig() != null) {
      jsonGenerator.a("config");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYCONFIGENTITY__JSONOBJECTMAPPER.serialize(object.getConfig(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.a("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
