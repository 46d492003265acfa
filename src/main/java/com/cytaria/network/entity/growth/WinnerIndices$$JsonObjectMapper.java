/*
 * Converts WinnerIndices to and from JSON for three keys, each holding an array of integers. parse
 * walks one object and passes each value to parseField, which builds a new ArrayList for each
 * array it finds. serialize writes every non-null list back as an array. All three keys go through
 * identical steps, so a change to one branch usually belongs in the other two as well.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class WinnerIndices$$JsonObjectMapper extends JsonMapper<WinnerIndices> {
  @Override
  public WinnerIndices parse(JsonParser jsonParser) throws IOException {
    WinnerIndices instance = new WinnerIndices();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and gives null. The Winner
    // mapper then stores that null as its indices.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a fully read array the current token is END_ARRAY, so this does nothing. It only
      // skips values of keys that parseField does not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WinnerIndices instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("community".equals(fieldName)) {
      // Only a real array builds a list. Any other value, such as null or a number, sets the field
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection1_item = null;
          // JSON null elements are kept as null entries, so [3, null, 7] becomes a list of three
          // with null in the middle.
          if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            // Jackson converts numeric text where it can and gives 0 for a value it cannot
            // convert, rather than throwing.
            collection1_item = jsonParser.getValueAsInt();
          }
          collection1.add(collection1_item);
        }
        instance.setCommunity(collection1);
      } else {
        instance.setCommunity(null);
      }
    } else if ("hole".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection2 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection2_item = null;
          if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            collection2_item = jsonParser.getValueAsInt();
          }
          collection2.add(collection2_item);
        }
        instance.setHole(collection2);
      } else {
        instance.setHole(null);
      }
    } else if ("ritCommunity".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection3 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection3_item = null;
          if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
            collection3_item = jsonParser.getValueAsInt();
          }
          collection3.add(collection3_item);
        }
        instance.setRitCommunity(collection3);
      } else {
        instance.setRitCommunity(null);
      }
    }
  }

  @Override
  public void serialize(WinnerIndices object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<Integer> list1 = object.getCommunity();
    // A null list leaves the key out entirely, while an empty list is written as [].
    if (list1 != null) {
      jsonGenerator.writeFieldName("community");
      jsonGenerator.writeStartArray();
      for (Integer listItem1 : list1) {
        // Null entries are dropped on output, so a list [3, null, 7] is written as [3,7]. It reads
        // back with two elements, and the positions after the null shift down by one.
        if (listItem1 != null) {
          jsonGenerator.writeNumber(listItem1.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Integer> list2 = object.getHole();
    if (list2 != null) {
      jsonGenerator.writeFieldName("hole");
      jsonGenerator.writeStartArray();
      for (Integer listItem2 : list2) {
        if (listItem2 != null) {
          jsonGenerator.writeNumber(listItem2.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Integer> list3 = object.getRitCommunity();
    if (list3 != null) {
      jsonGenerator.writeFieldName("ritCommunity");
      jsonGenerator.writeStartArray();
      for (Integer listItem3 : list3) {
        if (listItem3 != null) {
          jsonGenerator.writeNumber(listItem3.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
