/*
 * Converts PreFlop objects to and from JSON with a Jackson streaming parser and generator. parse
 * requires an opening object and hands each field to parseField, which builds the actions list
 * through the Actions mapper, reads communityCards as text and delegates the nested potAdjust
 * object to the PotAdjust mapper. Both helper mappers are looked up once into static fields.
 * serialize writes each of the three keys only when its value is non-null.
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

public final class PreFlop$$JsonObjectMapper extends JsonMapper<PreFlop> {
  private static final JsonMapper<PotAdjust> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotAdjust.class);
  private static final JsonMapper<Actions> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Actions.class);

  @Override
  public PreFlop parse(JsonParser jsonParser) throws IOException {
    PreFlop instance = new PreFlop();
    // A fresh parser has no current token, so one step is taken onto the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null rather than an empty PreFlop.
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
  public void parseField(PreFlop instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actions".equals(fieldName)) {
      // A JSON null or non-array value for actions sets the list to null; non-object elements come
      // back from the Actions mapper as null and are still added.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Actions> collection = new ArrayList<Actions>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Actions item = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setActions(collection);
      } else {
        instance.setActions((List<Actions>) null);
      }
    } else if ("communityCards".equals(fieldName)) {
      // Numbers and booleans are turned into text; JSON null or a nested structure gives null.
      instance.setCommunityCards(jsonParser.getValueAsString((String) null));
    } else if ("potAdjust".equals(fieldName)) {
      // The PotAdjust mapper returns null for anything but an object, so "potAdjust": null clears
      // the field.
      instance.setPotAdjust(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PreFlop object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Actions> lslocalactions = object.getActions();
    if (lslocalactions != null) {
      jsonGenerator.writeFieldName("actions");
      jsonGenerator.writeStartArray();
      for (Actions lslocalActions : lslocalactions) {
        // Null actions are dropped from the written array.
        if (lslocalActions != null) {
          COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.serialize(lslocalActions, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCommunityCards() != null) {
      jsonGenerator.writeStringField("communityCards", object.getCommunityCards());
    }
    if (object.getPotAdjust() != null) {
      // The key is written first, then the nested mapper opens and closes its own object because
      // it is passed true.
      jsonGenerator.writeFieldName("potAdjust");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.serialize(object.getPotAdjust(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
