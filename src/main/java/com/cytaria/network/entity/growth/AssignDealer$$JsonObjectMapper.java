package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;
import com.cytaria.network.entity.seed.BoardData;
import com.cytaria.network.entity.seed.SeatsData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AssignDealer$$JsonObjectMapper extends JsonMapper<AssignDealer> {
  /**
   * Both nested mappers are resolved once, when this class loads, and shared by all calls.
   */
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);
  private static final JsonMapper<SeatsData> COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeatsData.class);

  /**
   * Returns null instead of an instance when the input is not a JSON object. Keys may arrive in
   * any order.
   */
  @Override
  public AssignDealer parse(g jsonParser) throws IOException {
    AssignDealer instance = new AssignDealer();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys that parseField does not recognise are ignored rather than rejected.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AssignDealer instance, String fieldName, g jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dealHoleCards".equals(fieldName)) {
      instance.setDealHoleCards(jsonParser.p());
    } else if ("seats".equals(fieldName)) {
      // A seats value that is not an array, JSON null included, leaves seats null, not an empty
      // list.
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<SeatsData> collection1 = new ArrayList<SeatsData>();
        while (jsonParser.a() != j.END_ARRAY) {
          SeatsData value1 = COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setSeats(collection1);
      } else {
        instance.setSeats((List<SeatsData>) null);
      }
    }
  }

  /**
   * Null object fields are omitted. With writeStartAndEnd false, the caller must write the
   * surrounding object.
   */
  @Override
  public void serialize(AssignDealer object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getBoardData() != null) {
      jsonGenerator.a("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    // Always written, because a primitive has no null state. On read, a written false is
    // indistinguishable from an absent key.
    jsonGenerator.a("dealHoleCards", object.getDealHoleCards());
    List<SeatsData> lslist1 = object.getSeats();
    if (lslist1 != null) {
      jsonGenerator.a("seats");
      jsonGenerator.a();
      for (SeatsData lslistitem1 : lslist1) {
        // Null list entries are skipped, so the written array can be shorter than the list.
        if (lslistitem1 != null) {
          COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
