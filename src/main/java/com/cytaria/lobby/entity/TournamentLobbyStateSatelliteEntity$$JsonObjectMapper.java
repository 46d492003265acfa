package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class TournamentLobbyStateSatelliteEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateSatelliteEntity> {
  @Override
  public TournamentLobbyStateSatelliteEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateSatelliteEntity instance = new TournamentLobbyStateSatelliteEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input still yields null, so a null here and an empty instance come from different
    // inputs.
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

  /**
   * Every key is dropped because this entity has no field to set.
   */
  @Override
  public void parseField(TournamentLobbyStateSatelliteEntity instance, String fieldName, g jsonParser) {
    
  }

  @Override
  public void serialize(TournamentLobbyStateSatelliteEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Only the writeStartAndEnd calls run here. With the flag false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
