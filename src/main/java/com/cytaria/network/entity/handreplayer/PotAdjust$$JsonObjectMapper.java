/*
 * Converts PotAdjust objects to and from JSON with a Jackson streaming parser and generator. parse
 * checks for an opening object and passes each field's value to parseField, which builds the
 * adjusts list through the Adjusts mapper, the moneyPots list element by element, and reads
 * totalPots as an int. serialize writes each list only when it is non-null and always writes
 * totalPots.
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

public final class PotAdjust$$JsonObjectMapper extends JsonMapper<PotAdjust> {
  private static final JsonMapper<Adjusts> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ADJUSTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Adjusts.class);

  @Override
  public PotAdjust parse(JsonParser jsonParser) throws IOException {
    PotAdjust instance = new PotAdjust();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null or an array is skipped and yields null instead of a
    // PotAdjust.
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
  public void parseField(PotAdjust instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("adjusts".equals(fieldName)) {
      // Anything other than an array, including JSON null, sets adjusts to null; non-object
      // elements are added as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Adjusts> collection = new ArrayList<Adjusts>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Adjusts item = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ADJUSTS__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setAdjusts(collection);
      } else {
        instance.setAdjusts(null);
      }
    } else if ("moneyPots".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Float> collection = new ArrayList<Float>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Float item;
          // Null elements are kept as null entries, so [1.5, null] reads as a two-element list.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            item = null;
          } else {
            // Each number is narrowed from double to float before boxing.
            item = new Float((float) jsonParser.getValueAsDouble());
          }
          collection.add(item);
        }
        instance.setMoneyPots(collection);
      } else {
        instance.setMoneyPots(null);
      }
    } else if ("totalPots".equals(fieldName)) {
      // Jackson converts the value to int: a fraction such as 2.7 is truncated to 2, and a value
      // it cannot convert gives 0.
      instance.setTotalPots(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PotAdjust object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Adjusts> lslocaladjusts = object.getAdjusts();
    if (lslocaladjusts != null) {
      jsonGenerator.writeFieldName("adjusts");
      jsonGenerator.writeStartArray();
      for (Adjusts lslocalAdjusts : lslocaladjusts) {
        // Null Adjusts entries are skipped rather than written as JSON null.
        if (lslocalAdjusts != null) {
          COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ADJUSTS__JSONOBJECTMAPPER.serialize(lslocalAdjusts, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Float> lslocalmoneyPots = object.getMoneyPots();
    if (lslocalmoneyPots != null) {
      jsonGenerator.writeFieldName("moneyPots");
      jsonGenerator.writeStartArray();
      for (Float lslocalMoneyPots : lslocalmoneyPots) {
        // Unlike parsing, null elements are dropped here, so [1.5, null] read in is written back
        // as [1.5].
        if (lslocalMoneyPots != null) {
          jsonGenerator.writeNumber(lslocalMoneyPots.floatValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    // totalPots is always written, as 0 when never set.
    jsonGenerator.writeNumberField("totalPots", object.getTotalPots());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
