/*
 * Maps Init to and from JSON with keys config, dealerPosition and seats, using the setters on
 * parse and the getters on serialize. config goes to the Config mapper and each seats element to
 * the Seat mapper; both are resolved once at class load and shared by all calls.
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

public final class Init$$JsonObjectMapper extends JsonMapper<Init> {
  private static final JsonMapper<Config> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_CONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Config.class);
  private static final JsonMapper<Seat> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SEAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Seat.class);

  @Override
  public Init parse(JsonParser jsonParser) throws IOException {
    Init instance = new Init();
    // Only a parser with no current token is advanced, so the method also works on a nested value
    // already positioned at its start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object yields null, and an array is skipped as a whole.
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
  public void parseField(Init instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("config".equals(fieldName)) {
      // A null or non-object config comes back null from the Config mapper and clears the field.
      instance.setConfig(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_CONFIG__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dealerPosition".equals(fieldName)) {
      instance.setDealerPosition(jsonParser.getValueAsInt());
    } else if ("seats".equals(fieldName)) {
      ArrayList<Seat> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<Seat>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Seat item1;
          // A non-object element becomes a null Seat that is still added, so list positions match
          // the JSON array's.
          item1 = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SEAT__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
      }
      // A non-array seats value stores null.
      instance.setSeats(collection1);
    }
  }

  @Override
  public void serialize(Init object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getConfig() != null) {
      jsonGenerator.writeFieldName("config");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_CONFIG__JSONOBJECTMAPPER.serialize(object.getConfig(), jsonGenerator, true);
    }
    // dealerPosition is primitive and always written, as 0 when it was absent on parse.
    jsonGenerator.writeNumberField("dealerPosition", object.getDealerPosition());

    List<Seat> lslist = object.getSeats();
    if (lslist != null) {
      jsonGenerator.writeFieldName("seats");
      jsonGenerator.writeStartArray();
      for (Seat lsobject : lslist) {
        // Null seats are skipped, so a parsed list holding a null entry writes back shorter.
        if (lsobject != null) {
          COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SEAT__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
