package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * There are no nested mappers here. Every key maps straight to a primitive setter, and serialize
 * writes all twelve keys unconditionally.
 */
public final class TournamentLobbyStateEntryConfigEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntryConfigEntity> {

  /**
   * Yields null instead of an instance when the START_OBJECT check fails, and the entry mapper
   * then stores that null as its config.
   */
  @Override
  public TournamentLobbyStateEntryConfigEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateEntryConfigEntity instance = new TournamentLobbyStateEntryConfigEntity();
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
  public void parseField(TournamentLobbyStateEntryConfigEntity instance, String fieldName, g jsonParser) throws IOException {
    // Unlisted keys are ignored. Float fields go through a cast, so 0.1 in the JSON is kept as the
    // float nearest 0.1, not the double.
    if ("add_on_after".equals(fieldName)) {
      instance.setAddOnAfter(jsonParser.m());
    } else if ("add_on_amount".equals(fieldName)) {
      instance.setAddOnAmount((float)jsonParser.o());
    } else if ("add_on_chips".equals(fieldName)) {
      instance.setAddOnChips((float)jsonParser.o());
    } else if ("add_on_duration".equals(fieldName)) {
      instance.setAddOnDuration(jsonParser.m());
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.m());
    } else if ("limit".equals(fieldName)) {
      instance.setLimit(jsonParser.m());
    } else if ("min_stack".equals(fieldName)) {
      instance.setMinStack((float)jsonParser.o());
    } else if ("re_buy_duration".equals(fieldName)) {
      instance.setReBuyDuration(jsonParser.m());
    } else if ("re_buy_limit".equals(fieldName)) {
      instance.setReBuyLimit(jsonParser.m());
    } else if ("re_buy_min_stack".equals(fieldName)) {
      instance.setReBuyMinStack((float)jsonParser.o());
    } else if ("re_buy_topup_duration".equals(fieldName)) {
      instance.setReBuyTopUpDuration(jsonParser.m());
    } else if ("top_up_duration".equals(fieldName)) {
      instance.setTopUpDuration(jsonParser.m());
    }
  }

  @Override
  public void serialize(TournamentLobbyStateEntryConfigEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("add_on_after", object.getAddOnAfter());
    jsonGenerator.a("add_on_amount", object.getAddOnAmount());
    jsonGenerator.a("add_on_chips", object.getAddOnChips());
    jsonGenerator.a("add_on_duration", object.getAddOnDuration());
    jsonGenerator.a("duration", object.getDuration());
    jsonGenerator.a("limit", object.getLimit());
    jsonGenerator.a("min_stack", object.getMinStack());
    jsonGenerator.a("re_buy_duration", object.getReBuyDuration());
    jsonGenerator.a("re_buy_limit", object.getReBuyLimit());
    jsonGenerator.a("re_buy_min_stack", object.getReBuyMinStack());
    jsonGenerator.a("re_buy_topup_duration", object.getReBuyTopUpDuration());
    jsonGenerator.a("top_up_duration", object.getTopUpDuration());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
