package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class TournamentLobbyStateMetricEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateMetricEntity> {

  /**
   * Returns null when the START_OBJECT check fails, leaving the lobby state's metric null.
   */
  @Override
  public TournamentLobbyStateMetricEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateMetricEntity instance = new TournamentLobbyStateMetricEntity();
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

  /**
   * Keys other than these four are ignored. The stack values are read wide and narrowed to float.
   */
  @Override
  public void parseField(TournamentLobbyStateMetricEntity instance, String fieldName, g jsonParser) throws IOException {
    if ("hands".equals(fieldName)) {
      instance.setHands(jsonParser.m());
    } else if ("stack_avg".equals(fieldName)) {
      instance.setStackAvg((float)jsonParser.o());
    } else if ("stack_max".equals(fieldName)) {
      instance.setStackMax((float)jsonParser.o());
    } else if ("stack_min".equals(fieldName)) {
      instance.setStackMin((float)jsonParser.o());
    }
  }

  @Override
  public void serialize(TournamentLobbyStateMetricEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // All four values are always written, so a metric parsed from an empty object serializes as
    // zeros.
    jsonGenerator.a("hands", object.getHands());
    jsonGenerator.a("stack_avg", object.getStackAvg());
    jsonGenerator.a("stack_max", object.getStackMax());
    jsonGenerator.a("stack_min", object.getStackMin());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
