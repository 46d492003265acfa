/*
 * Reads and writes one HandId as a flat JSON object with keys cards, handID, pot, time and
 * winners. parse loops over the keys, and parseField stores each recognized one directly into the
 * fields; unknown keys are skipped. serialize leaves out null strings and a null winners list but
 * always writes pot and time.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HandId$$JsonObjectMapper extends JsonMapper<HandId> {
  @Override
  public HandId parse(JsonParser jsonParser) throws IOException {
    HandId instance = new HandId();
    // Only a parser that has not started is advanced; inside the HandIDs array, the element's
    // START_OBJECT is already current.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a non-object element, which the HandIDs mapper still adds to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HandId instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cards".equals(fieldName)) {
      instance.cards = jsonParser.getValueAsString((String)null);
    } else if ("handID".equals(fieldName)) {
      // The JSON key is spelled handID, while the field is handId.
      instance.handId = jsonParser.getValueAsString((String)null);
    } else if ("pot".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null, so a null pot and a missing pot both leave 0.
      instance.pot = jsonParser.getValueAsInt();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    } else if ("winners".equals(fieldName)) {
      ArrayList<String> collection1 = null;
      // A non-array value sets winners to null and replaces any earlier list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String)null);

          collection1.add(item1);
        }
      }
      instance.winners = collection1;
    }
  }

  @Override
  public void serialize(HandId object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cards != null) {
      jsonGenerator.writeStringField("cards", object.cards);
    }
    if (object.handId != null) {
      jsonGenerator.writeStringField("handID", object.handId);
    }
    // Primitives are written unconditionally, so a parsed object that had no pot serializes as
    // "pot": 0.
    jsonGenerator.writeNumberField("pot", object.pot);
    jsonGenerator.writeNumberField("time", object.time);

    List<String> lslist = object.winners;
    if (lslist != null) {
      jsonGenerator.writeFieldName("winners");
      jsonGenerator.writeStartArray();
      for (String lsobject : lslist) {
        if (lsobject != null) {
          jsonGenerator.writeString((String) lsobject);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
