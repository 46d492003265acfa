/*
 * Converts between HandIDs and JSON of the form {"d": [...]}, using LoganSquare's JsonMapper
 * contract on a Jackson streaming parser and generator. parse walks the object's keys and passes
 * each one to parseField, which builds the hands list by handing every element to the HandId
 * mapper; serialize writes the same shape back.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HandIDs$$JsonObjectMapper extends JsonMapper<HandIDs> {
  private static final JsonMapper<HandId> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDID__JSONOBJECTMAPPER = LoganSquare.mapperFor(HandId.class);

  @Override
  public HandIDs parse(JsonParser jsonParser) throws IOException {
    HandIDs instance = new HandIDs();
    // A fresh parser has no current token, so it is advanced once; a nested call already sits on
    // the value's first token and is left there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object such as JSON null yields null, and skipChildren consumes an array so the
    // caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops the nested content of keys parseField ignored; it does nothing on scalars or on the
      // end token a list loop leaves behind.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HandIDs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("d".equals(fieldName)) {
      ArrayList<HandId> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<HandId>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HandId item1;
          item1 = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDID__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
      }
      instance.hands = collection1;
    }
  }

  @Override
  public void serialize(HandIDs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<HandId> lslist = object.hands;
    // A null list omits the "d" key, and null elements are skipped.
    if (lslist != null) {
      jsonGenerator.writeFieldName("d");
      jsonGenerator.writeStartArray();
      for (HandId lsobject : lslist) {
        if (lsobject != null) {
          COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDID__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
