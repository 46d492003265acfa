package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class PrePlayView$$JsonObjectMapper extends JsonMapper<PrePlayView> {
  private static final JsonMapper<PrePlayOptions> COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrePlayOptions.class);

  @Override
  public PrePlayView parse(g jsonParser) throws IOException {
    PrePlayView instance = new PrePlayView();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Only a START_OBJECT value produces an instance. Any other value makes parse return null.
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
  public void parseField(PrePlayView instance, String fieldName, g jsonParser) throws IOException {
    if ("prePlayOptions".equals(fieldName)) {
      // The nested mapper returns null for a non-object value, so prePlayOptions can be null even
      // when the key is present.
      instance.setPrePlayOptions(COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrePlayView object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null prePlayOptions leaves the key out rather than writing an empty object.
    if (object.getPrePlayOptions() != null) {
      jsonGenerator.a("prePlayOptions");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER.serialize(object.getPrePlayOptions(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
