package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class TournamentMessageEntity$$JsonObjectMapper extends JsonMapper<TournamentMessageEntity> {
  /**
   * Looked up once through LoganSquare when the class loads, then reused for every nested payload.
   */
  private static final JsonMapper<TournamentMessagePayloadEntity> TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentMessagePayloadEntity.class);

  @Override
  public TournamentMessageEntity parse(g jsonParser) throws IOException {
    TournamentMessageEntity instance = new TournamentMessageEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input returns null, and the nested payload parse follows the same rule.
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
  public void parseField(TournamentMessageEntity instance, String fieldName, g jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.a((String) null));
    } else if ("payload".equals(fieldName)) {
      // A payload value that is not an object parses to null, which leaves getPayload null.
      instance.setPayload(TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(TournamentMessageEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getKey() != null) {
      jsonGenerator.a("key", object.getKey());
    }
    if (object.getPayload() != null) {
      // The field name is written first. The nested mapper then writes the whole object, with
      // start and end, because it is passed true.
      jsonGenerator.a("payload");
      TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER.serialize(object.getPayload(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
