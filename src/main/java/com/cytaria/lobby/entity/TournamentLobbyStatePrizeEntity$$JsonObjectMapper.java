package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Maps "amount", "asset", "domain_idx", "is_domain_idx_show", "player_id", "player_name" and
 * "rank" onto the prize entity.
 */
public final class TournamentLobbyStatePrizeEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStatePrizeEntity> {
  @Override
  public TournamentLobbyStatePrizeEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStatePrizeEntity instance = new TournamentLobbyStatePrizeEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not j.START_OBJECT gives null rather than a partly filled prize.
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
  public void parseField(TournamentLobbyStatePrizeEntity instance, String fieldName, g jsonParser) throws IOException {
    // Unlisted keys match no branch and are ignored. The amount is cast to fit the float field.
    if ("amount".equals(fieldName)) {
      instance.setAmount((float) jsonParser.o());
    } else if ("asset".equals(fieldName)) {
      instance.setAsset(jsonParser.a((String) null));
    } else if ("domain_idx".equals(fieldName)) {
      instance.setDomainIdx(jsonParser.m());
    } else if ("is_domain_idx_show".equals(fieldName)) {
      instance.setDomainIdxShow(jsonParser.p());
    } else if ("player_id".equals(fieldName)) {
      instance.setPlayerId(jsonParser.a((String) null));
    } else if ("player_name".equals(fieldName)) {
      instance.setPlayerName(jsonParser.a((String) null));
    } else if ("rank".equals(fieldName)) {
      instance.setRank(jsonParser.m());
    }
  }

  @Override
  public void serialize(TournamentLobbyStatePrizeEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Amount, domain_idx, is_domain_idx_show and rank are always written, so a default 0 or false
    // looks the same as a sent one.
    jsonGenerator.a("amount", object.getAmount());
    if (object.getAsset() != null) {
      jsonGenerator.a("asset", object.getAsset());
    }
    jsonGenerator.a("domain_idx", object.getDomainIdx());
    jsonGenerator.a("is_domain_idx_show", object.isDomainIdxShow());
    if (object.getPlayerId() != null) {
      jsonGenerator.a("player_id", object.getPlayerId());
    }
    // This reads getPlayerName, so the written name includes the bracketed index whenever
    // is_domain_idx_show is true.
    if (object.getPlayerName() != null) {
      jsonGenerator.a("player_name", object.getPlayerName());
    }
    jsonGenerator.a("rank", object.getRank());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
