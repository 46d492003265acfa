package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Maps "max_stack", "min_stack", "players" and "table_id". Keys are written back in that same
 * alphabetical order.
 */
public final class TournamentLobbyStateTableEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateTableEntity> {
  @Override
  public TournamentLobbyStateTableEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateTableEntity instance = new TournamentLobbyStateTableEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not j.START_OBJECT returns null instead of an instance.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStateTableEntity instance, String fieldName, g jsonParser) throws IOException {
    // Unknown keys match no branch and are skipped. Both stacks are cast to fit the float fields.
    if ("max_stack".equals(fieldName)) {
      instance.setMaxStack((float) jsonParser.o());
    } else if ("min_stack".equals(fieldName)) {
      instance.setMinStack((float) jsonParser.o());
    } else if ("players".equals(fieldName)) {
      instance.setPlayers(jsonParser.m());
    } else if ("table_id".equals(fieldName)) {
      instance.setTableId(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TournamentLobbyStateTableEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Both stacks and players are always written. table_id is left out when it is null.
    jsonGenerator.a("max_stack", object.getMaxStack());
    jsonGenerator.a("min_stack", object.getMinStack());
    jsonGenerator.a("players", object.getPlayers());
    if (object.getTableId() != null) {
      jsonGenerator.a("table_id", object.getTableId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
