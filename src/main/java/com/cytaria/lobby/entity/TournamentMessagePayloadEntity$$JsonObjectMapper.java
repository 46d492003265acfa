package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Maps "duration", "message" and "show". Any other key is ignored.
 */
public final class TournamentMessagePayloadEntity$$JsonObjectMapper extends JsonMapper<TournamentMessagePayloadEntity> {
  @Override
  public TournamentMessagePayloadEntity parse(g jsonParser) throws IOException {
    TournamentMessagePayloadEntity instance = new TournamentMessagePayloadEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not j.START_OBJECT returns null, and the wrapping message then holds a null
    // payload.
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
  public void parseField(TournamentMessagePayloadEntity instance, String fieldName, g jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.m());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.a((String) null));
    } else if ("show".equals(fieldName)) {
      instance.setShow(jsonParser.p());
    }
  }

  @Override
  public void serialize(TournamentMessagePayloadEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Duration and show are always written, even when they were absent on parse. Message is left
    // out when it is null.
    jsonGenerator.a("duration", object.getDuration());
    if (object.getMessage() != null) {
      jsonGenerator.a("message", object.getMessage());
    }
    jsonGenerator.a("show", object.isShow());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
