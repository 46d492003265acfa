package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TableStats$$JsonObjectMapper extends JsonMapper<TableStats> {
  /**
   * Resolved once at class load and reused for every element.
   */
  private static final JsonMapper<TableStack> COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER = LoganSquare.mapperFor(TableStack.class);

  @Override
  public TableStats parse(g jsonParser) throws IOException {
    TableStats instance = new TableStats();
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
  public void parseField(TableStats instance, String fieldName, g jsonParser) throws IOException {
    if ("stacks".equals(fieldName)) {
      ArrayList<TableStack> collection1 = null;
      // A non-array value leaves stacks null. An empty array gives an empty list.
      if (jsonParser.c() == j.START_ARRAY) {
        collection1 = new ArrayList<TableStack>();
        while (jsonParser.a() != j.END_ARRAY) {
          // Elements that are not objects come back from the TableStack mapper as null and are
          // still added.
          collection1.add(COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER.parse(jsonParser));
        }
      }
      instance.setStacks(collection1);
    }
  }

  @Override
  public void serialize(TableStats object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<TableStack> collection1 = object.getStacks();
    // A null list leaves the key out. Null elements are skipped, so parsing and then serializing
    // drops those entries.
    if (collection1 != null) {
      jsonGenerator.a("stacks");
      jsonGenerator.a();
      for (TableStack field1 : collection1) {
        if (field1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER.serialize(field1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
