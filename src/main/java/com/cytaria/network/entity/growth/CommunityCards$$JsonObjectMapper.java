package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.cytaria.network.entity.seed.BoardData;

import java.io.IOException;

public final class CommunityCards$$JsonObjectMapper extends JsonMapper<CommunityCards> {
  /**
   * Resolved once, when the class loads, and reused for every nested boardData.
   */
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);

  /**
   * Gives null rather than an instance when the input is not a JSON object.
   */
  @Override
  public CommunityCards parse(g jsonParser) throws IOException {
    CommunityCards instance = new CommunityCards();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Unmatched keys are ignored by parseField, so additional server fields are tolerated.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CommunityCards instance, String fieldName, g jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("event".equals(fieldName)) {
      instance.setEvent(jsonParser.a((String) null));
    }
  }

  /**
   * Null fields are skipped instead of being written as JSON null.
   */
  @Override
  public void serialize(CommunityCards object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getBoardData() != null) {
      jsonGenerator.a("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    if (object.getEvent() != null) {
      jsonGenerator.a("event", object.getEvent());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
