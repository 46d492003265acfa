/*
 * Converts PrePlayOptions to and from JSON using LoganSquare's mapper contract over Jackson's
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField fills the main action button list through the shared MainActionButtons
 * mapper, and it fills the seat id. serialize writes the same two keys back. Any other key is read
 * past and dropped.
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

public final class PrePlayOptions$$JsonObjectMapper extends JsonMapper<PrePlayOptions> {
  /**
   * Looked up once when the class loads, then reused for every list element in both directions.
   */
  private static final JsonMapper<MainActionButtons> COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MainActionButtons.class);

  @Override
  public PrePlayOptions parse(JsonParser jsonParser) throws IOException {
    PrePlayOptions instance = new PrePlayOptions();
    // A parser that has not been advanced has no current token, so the first token is read here; a
    // caller that already placed the parser on START_OBJECT does not hit this step.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, JSON null included, is stepped over and yields null rather than an
      // empty PrePlayOptions.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren moves past any object or array value that parseField left unread, such as an
      // unknown key holding an object, so the next nextToken lands on a key or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrePlayOptions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mainActionBtns".equals(fieldName)) {
      // A value that is not an array, such as null, leaves the list null and overwrites any
      // earlier value; an empty array gives an empty list.
      ArrayList<MainActionButtons> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<MainActionButtons>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null or non-object element makes the nested parse return null, and that null is
          // kept in the list.
          collection1.add(COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.parse(jsonParser));
        }
      }
      instance.setMainActionButtons(collection1);
    } else if ("seatId".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it cannot convert, such as null or non-numeric text.
      instance.setSeatId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(PrePlayOptions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<MainActionButtons> collection1 = object.getMainActionButtons();
    // A null list leaves the key out, while null entries inside the list are dropped, so [a, null,
    // b] comes back as two elements.
    if (collection1 != null) {
      jsonGenerator.writeFieldName("mainActionBtns");
      jsonGenerator.writeStartArray();
      for (MainActionButtons field1 : collection1) {
        if (field1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.serialize(field1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // seatId is a primitive int, so it is written every time, as 0 when never set.
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
