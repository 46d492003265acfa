/*
 * Converts Pot objects to and from JSON using LoganSquare's mapper base class over a Jackson
 * streaming parser and generator. parse checks for an opening object, then for each field reads
 * the name, steps onto the value and hands it to parseField, which fills the matching Pot member
 * and ignores unknown keys. skipChildren after each field steps past any nested value parseField
 * left unread. Contender entries are read and written by the PotContenders mapper, looked up once
 * into a static field.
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

public final class Pot$$JsonObjectMapper extends JsonMapper<Pot> {
  private static final JsonMapper<PotContenders> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTCONTENDERS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotContenders.class);

  @Override
  public Pot parse(JsonParser jsonParser) throws IOException {
    Pot instance = new Pot();
    // A fresh parser has no current token yet, so one step is taken to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object is skipped whole and gives null, not an empty Pot.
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
  public void parseField(Pot instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contenders".equals(fieldName)) {
      ArrayList<PotContenders> collection;
      // A JSON null or scalar for contenders sets the list to null; array elements that are not
      // objects come back from the contender mapper as null and are still added.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection = new ArrayList<PotContenders>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PotContenders item = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTCONTENDERS__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
      } else {
        collection = null;
      }
      instance.setContenders(collection);
    } else if ("isPotRit".equals(fieldName)) {
      instance.potRit = jsonParser.getValueAsBoolean();
    } else if ("potValue".equals(fieldName)) {
      // The double is narrowed to float, so a value like 0.1 is stored as the nearest float.
      instance.setPotValue((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Pot object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The contenders key is left out entirely when the list is null, while isPotRit and potValue
    // are always written.
    List<PotContenders> lslocalcontenders = object.getContenders();
    if (lslocalcontenders != null) {
      jsonGenerator.writeFieldName("contenders");
      jsonGenerator.writeStartArray();
      for (PotContenders lslocalContenders : lslocalcontenders) {
        // Null entries are dropped, so a list of [a, null] is written as a one-element array.
        if (lslocalContenders != null) {
          COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTCONTENDERS__JSONOBJECTMAPPER.serialize(lslocalContenders, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("isPotRit", object.isPotRit());
    jsonGenerator.writeNumberField("potValue", object.getPotValue());
    // With writeStartAndEnd false, the fields go into an object the caller has already opened and
    // must close.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
