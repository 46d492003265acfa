package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * JSON keys match the field names. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
public final class LobbyStat$$JsonObjectMapper extends JsonMapper<LobbyStat> {
  @Override
  public LobbyStat parse(g jsonParser) throws IOException {
    LobbyStat instance = new LobbyStat();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input returns null rather than an empty LobbyStat.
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
  public void parseField(LobbyStat instance, String fieldName, g jsonParser) throws
      IOException {
    if ("avgStack".equals(fieldName)) {
      instance.setAvgStack((float) jsonParser.o());
    } else if ("players".equals(fieldName)) {
      instance.setPlayers(jsonParser.m());
    } else if ("tableId".equals(fieldName)) {
      instance.setTableId(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(LobbyStat object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("avgStack", object.getAvgStack());
    jsonGenerator.a("players", object.getPlayers());
    // A null tableId is left out, but avgStack and players are always written. A 0 value and an
    // absent key therefore read back the same.
    if (object.getTableId() != null) {
      jsonGenerator.a("tableId", object.getTableId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
