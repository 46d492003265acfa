/*
 * Converts TableStats, a wrapper around a list of TableStack entries, to and from JSON. parse
 * reads one object key by key, parseField builds the stacks list one element at a time with the
 * shared TableStack mapper, and serialize writes the list back through the same mapper. Keys other
 * than stacks are skipped.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TableStats$$JsonObjectMapper extends JsonMapper<TableStats> {
  /**
   * Looked up once at class load and used for each list element.
   */
  private static final JsonMapper<TableStack> COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER = LoganSquare.mapperFor(TableStack.class);

  @Override
  public TableStats parse(JsonParser jsonParser) throws IOException {
    TableStats instance = new TableStats();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past unread object or array values so the key loop stays aligned.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TableStats instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("stacks".equals(fieldName)) {
      // A value that is not an array, such as null, sets stacks to null; an empty array gives an
      // empty list.
      ArrayList<TableStack> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<TableStack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the TableStack parse, so a null or non-object element is
          // added as null.
          collection1.add(COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER.parse(jsonParser));
        }
      }
      instance.setStacks(collection1);
    }
  }

  @Override
  public void serialize(TableStats object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<TableStack> collection1 = object.getStacks();
    // A null list leaves the key out; null elements are skipped, so [a, null, b] is written as two
    // objects.
    if (collection1 != null) {
      jsonGenerator.writeFieldName("stacks");
      jsonGenerator.writeStartArray();
      for (TableStack field1 : collection1) {
        if (field1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_TABLESTACK__JSONOBJECTMAPPER.serialize(field1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
