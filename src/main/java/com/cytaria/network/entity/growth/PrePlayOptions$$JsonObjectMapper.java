package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrePlayOptions$$JsonObjectMapper extends JsonMapper<PrePlayOptions> {
  /**
   * Looked up once when this class loads, then shared by every parse and serialize call.
   */
  private static final JsonMapper<MainActionButtons> COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MainActionButtons.class);

  @Override
  public PrePlayOptions parse(g jsonParser) throws IOException {
    PrePlayOptions instance = new PrePlayOptions();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value other than START_OBJECT at this point makes parse return null instead of an
    // instance.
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
  public void parseField(PrePlayOptions instance, String fieldName, g jsonParser) throws IOException {
    // The JSON key differs from the Java property name, so renaming either side breaks the
    // mapping.
    if ("mainActionBtns".equals(fieldName)) {
      ArrayList<MainActionButtons> collection1 = null;
      // A non-array value leaves the list null. An empty array gives an empty list, not null.
      if (jsonParser.c() == j.START_ARRAY) {
        collection1 = new ArrayList<MainActionButtons>();
        while (jsonParser.a() != j.END_ARRAY) {
          collection1.add(COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.parse(jsonParser));
        }
      }
      instance.setMainActionButtons(collection1);
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.m());
    }
  }

  @Override
  public void serialize(PrePlayOptions object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<MainActionButtons> collection1 = object.getMainActionButtons();
    // A null list leaves the key out entirely. Null elements are dropped, so a list of three with
    // one null is written as two objects.
    if (collection1 != null) {
      jsonGenerator.a("mainActionBtns");
      jsonGenerator.a();
      for (MainActionButtons field1 : collection1) {
        if (field1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.serialize(field1, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    // seatId is a primitive, so it is always written, as 0 when never set.
    jsonGenerator.a("seatId", object.getSeatId());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
