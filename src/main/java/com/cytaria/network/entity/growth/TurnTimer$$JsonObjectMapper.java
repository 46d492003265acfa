package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.cytaria.network.entity.seed.BoardData;

import java.io.IOException;

public final class TurnTimer$$JsonObjectMapper extends JsonMapper<TurnTimer> {
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);

  @Override
  public TurnTimer parse(g jsonParser) throws IOException {
    TurnTimer instance = new TurnTimer();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Only START_OBJECT yields an instance. Anything else makes parse return null.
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
  public void parseField(TurnTimer instance, String fieldName, g jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      // boardData is handed whole to the BoardData mapper, and whatever that mapper returns is
      // stored.
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("event".equals(fieldName)) {
      instance.setEvent(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TurnTimer object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null fields are left out rather than written as JSON null. An absent key leaves the field
    // null on parse, so null survives a round trip.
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
