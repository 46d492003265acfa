/*
 * Converts a Flop to and from JSON: a list of Actions, a community card string and a nested
 * PotAdjust. parseField builds the action list by calling the Actions mapper once per array
 * element and passes potAdjust to the PotAdjust mapper. serialize does the reverse, writing each
 * non-null action as a complete object.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class Flop$$JsonObjectMapper extends JsonMapper<Flop> {
  /**
   * Both nested mappers are looked up once, when the class loads, and shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<PotAdjust> POT_ADJUST_MAPPER = LoganSquare.mapperFor(PotAdjust.class);
  private static final JsonMapper<Actions> ACTIONS_MAPPER = LoganSquare.mapperFor(Actions.class);
  
  @Override
  public Flop parse(JsonParser jsonParser) throws IOException {
    Flop instance = new Flop();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and returns null.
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
  public void parseField(Flop instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actions".equals(fieldName)) {
      // Only a real array builds a list. Any other value, null included, sets the actions to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Actions> collection1 = new ArrayList<Actions>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element such as JSON null makes the Actions mapper return null. That null
          // is still added, so the list keeps one entry per element.
          collection1.add(ACTIONS_MAPPER.parse(jsonParser));
        }
        instance.setActions(collection1);
      } else {
        instance.setActions(null);
      }
    } else if ("communityCards".equals(fieldName)) {
      instance.setCommunityCards(jsonParser.getValueAsString((String) null));
    } else if ("potAdjust".equals(fieldName)) {
      // A potAdjust value that is not an object makes the nested mapper return null, and that null
      // is stored.
      instance.setPotAdjust(POT_ADJUST_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(Flop object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<Actions> list1 = object.getActions();
    if (list1 != null) {
      jsonGenerator.writeFieldName("actions");
      jsonGenerator.writeStartArray();
      for (Actions listItem1 : list1) {
        // Null actions are skipped, so a list [a, null, b] is written as two objects and reads
        // back with two entries.
        if (listItem1 != null) {
          ACTIONS_MAPPER.serialize(listItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCommunityCards() != null) {
      jsonGenerator.writeStringField("communityCards", object.getCommunityCards());
    }
    // A null potAdjust leaves the key out entirely instead of writing JSON null.
    if (object.getPotAdjust() != null) {
      jsonGenerator.writeFieldName("potAdjust");
      POT_ADJUST_MAPPER.serialize(object.getPotAdjust(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
