/*
 * Maps PrePlayView to and from a JSON object whose one handled key, prePlayOptions, is delegated
 * to the PrePlayOptions mapper in both directions. parse reads key by key, parseField routes the
 * known key, and serialize writes it back only when it is set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrePlayView$$JsonObjectMapper extends JsonMapper<PrePlayView> {
  /**
   * Nested mapper looked up once when the class loads and shared by parse and serialize.
   */
  private static final JsonMapper<PrePlayOptions> COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrePlayOptions.class);

  @Override
  public PrePlayView parse(JsonParser jsonParser) throws IOException {
    PrePlayView instance = new PrePlayView();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, including JSON null, gives null instead of an empty view.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over object or array values left unread, for example under unknown keys, so the loop
      // stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrePlayView instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("prePlayOptions".equals(fieldName)) {
      // A null or non-object value here makes the nested parse return null, which clears
      // prePlayOptions.
      instance.setPrePlayOptions(COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrePlayView object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null prePlayOptions leaves the key out rather than writing JSON null.
    if (object.getPrePlayOptions() != null) {
      jsonGenerator.writeFieldName("prePlayOptions");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYOPTIONS__JSONOBJECTMAPPER.serialize(object.getPrePlayOptions(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
