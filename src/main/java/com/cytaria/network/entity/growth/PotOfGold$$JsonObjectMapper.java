package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PotOfGold$$JsonObjectMapper extends JsonMapper<PotOfGold> {
  /**
   * Looked up once at class load and reused for every winner.
   */
  private static final JsonMapper<POGWinner> POGWINNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(POGWinner.class);

  @Override
  public PotOfGold parse(g jsonParser) throws IOException {
    PotOfGold instance = new PotOfGold();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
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
  public void parseField(PotOfGold instance, String fieldName, g jsonParser) throws
      IOException {
    if ("pogAmount".equals(fieldName)) {
      instance.setPogAmount((float) jsonParser.o());
    } else if ("pogShow".equals(fieldName)) {
      instance.setPogShow(jsonParser.p());
    } else if ("winner".equals(fieldName)) {
      // A non-array winner value, including null, leaves the list null instead of empty.
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<POGWinner> collection1 = new ArrayList<POGWinner>();
        while (jsonParser.a() != j.END_ARRAY) {
          // Non-object elements are added as null, so the list stays the same length as the JSON
          // array.
          POGWinner item1 = POGWINNER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setWinner(collection1);
      } else {
        instance.setWinner((List<POGWinner>) null);
      }
    }
  }

  @Override
  public void serialize(PotOfGold object, d_2 jsonGenerator, boolean writeStartAndEnd) throws
      IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // pogAmount and pogShow are always written. Absent keys read back the same as 0 and false.
    jsonGenerator.a("pogAmount", object.getPogAmount());
    jsonGenerator.a("pogShow", object.isPogShow());
    List<POGWinner> lists1 = object.getWinner();
    if (lists1 != null) {
      jsonGenerator.a("winner");
      jsonGenerator.a();
      for (POGWinner list1 : lists1) {
        // Null winners are skipped, so a parsed [ {...}, null ] is written back with a single
        // winner.
        if (list1 != null) {
          POGWINNER__JSONOBJECTMAPPER.serialize(list1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
