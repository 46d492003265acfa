package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Maps snake_case keys such as "domain_idx" and "re_entries" to the matching entity setters.
 */
public final class TournamentLobbyStatePlayerEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStatePlayerEntity> {
  @Override
  public TournamentLobbyStatePlayerEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStatePlayerEntity instance = new TournamentLobbyStatePlayerEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value other than j.START_OBJECT yields null instead of an instance, so callers must
    // handle a null result.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Reads key and value pairs until j.END_OBJECT, and parseField matches each key.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStatePlayerEntity instance, String fieldName, g jsonParser) throws IOException {
    // Names not listed here fall through every branch and are ignored, so extra keys from the
    // server do not fail the parse.
    if ("domain_idx".equals(fieldName)) {
      instance.setDomainIdx(jsonParser.m());
    } else if ("is_domain_idx_show".equals(fieldName)) {
      instance.setDomainIdxShow(jsonParser.p());
    } else if ("player_id".equals(fieldName)) {
      instance.setPlayerId(jsonParser.a((String) null));
    } else if ("player_name".equals(fieldName)) {
      instance.setPlayerName(jsonParser.a((String) null));
    } else if ("rank".equals(fieldName)) {
      instance.setRank(jsonParser.m());
    } else if ("re_entries".equals(fieldName)) {
      instance.setReEntries(jsonParser.m());
    } else if ("stack".equals(fieldName)) {
      instance.setStack((float) jsonParser.o());
    } else if ("table".equals(fieldName)) {
      instance.setTable(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TournamentLobbyStatePlayerEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Primitive fields are always written, even when they were absent on parse and still hold 0 or
    // false. Only null strings are left out.
    jsonGenerator.a("domain_idx", object.getDomainIdx());
    jsonGenerator.a("is_domain_idx_show", object.isDomainIdxShow());
    if (object.getPlayerId() != null) {
      jsonGenerator.a("player_id", object.getPlayerId());
    }
    // This goes through getPlayerName, so with is_domain_idx_show true the written name carries
    // the "[domainIdx]" suffix.
    if (object.getPlayerName() != null) {
      jsonGenerator.a("player_name", object.getPlayerName());
    }
    jsonGenerator.a("rank", object.getRank());
    jsonGenerator.a("re_entries", object.getReEntries());
    jsonGenerator.a("stack", object.getStack());
    if (object.getTable() != null) {
      jsonGenerator.a("table", object.getTable());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
