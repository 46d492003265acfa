/*
 * Converts HandStrength to and from JSON with keys cards, community, hole, rit_community and
 * strength. parse feeds each key to parseField, which reads the two strings directly and builds
 * each of the three integer lists with the same element loop. serialize writes the lists back as
 * number arrays and leaves out null strings and null lists.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HandStrength$$JsonObjectMapper extends JsonMapper<HandStrength> {
  @Override
  public HandStrength parse(JsonParser jsonParser) throws IOException {
    HandStrength instance = new HandStrength();
    // Only a parser without a current token is advanced, so nested use starts on the object's own
    // first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null, and skipChildren moves past an array so the caller's parser
    // stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the content of unrecognized keys; it does nothing after a list has been read up to
      // its END_ARRAY.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HandStrength instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cards".equals(fieldName)) {
      instance.cards = jsonParser.getValueAsString((String)null);
    } else if ("community".equals(fieldName)) {
      ArrayList<Integer> collection1 = null;
      // A non-array value such as null sets community to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item1;
          // JSON null elements are kept as null entries, so [3, null, 5] parses to a three-entry
          // list. Any other token goes through getValueAsInt, which gives 0 for a value it cannot
          // convert.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item1 = null;
          } else {
            item1 = Integer.valueOf(jsonParser.getValueAsInt());}

          collection1.add(item1);
        }
      }
      instance.community = collection1;
    } else if ("hole".equals(fieldName)) {
      ArrayList<Integer> collection2 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection2 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item1;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item1 = null;
          } else {
            item1 = Integer.valueOf(jsonParser.getValueAsInt());}

          collection2.add(item1);
        }
      }
      instance.hole = collection2;
    } else if ("rit_community".equals(fieldName)) {
      ArrayList<Integer> collection3 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection3 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item1;
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item1 = null;
          } else {
            item1 = Integer.valueOf(jsonParser.getValueAsInt());}

          collection3.add(item1);
        }
      }
      instance.ritCommunity = collection3;
    } else if ("strength".equals(fieldName)) {
      instance.strength = jsonParser.getValueAsString((String)null);
    }
  }

  @Override
  public void serialize(HandStrength object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // cards is left out when null, so a missing value round-trips as missing.
    if (object.cards != null) {
      jsonGenerator.writeStringField("cards", object.cards);
    }

    List<Integer> lslist = object.community;
    if (lslist != null) {
      jsonGenerator.writeFieldName("community");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so the parsed [3, null, 5] writes back as [3, 5]; the cast
      // unboxes each Integer to an int.
      for (Integer lsobject : lslist) {
        if (lsobject != null) {
          jsonGenerator.writeNumber((int) lsobject);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<Integer> lslist2 = object.hole;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("hole");
      jsonGenerator.writeStartArray();
      for (Integer lsobject2 : lslist2) {
        if (lsobject2 != null) {
          jsonGenerator.writeNumber((int) lsobject2);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<Integer> lslist3 = object.ritCommunity;
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("rit_community");
      jsonGenerator.writeStartArray();
      for (Integer lsobject3 : lslist3) {
        if (lsobject3 != null) {
          jsonGenerator.writeNumber((int) lsobject3);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.strength != null) {
      jsonGenerator.writeStringField("strength", object.strength);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
