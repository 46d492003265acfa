/*
 * Converts AdjustPots objects to and from JSON with Jackson's streaming parser and generator. The
 * nested boardData object goes to the BoardData mapper, and each seats element goes to the PotSeat
 * mapper. parse walks the fields of one JSON object and passes each value to parseField, which
 * recognizes boardData, event and seats and ignores every other key. serialize writes those three
 * keys back and leaves out any that are null. parse expects the parser to sit on the object's
 * START_OBJECT token or just before it.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cytaria.network.entity.seed.BoardData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AdjustPots$$JsonObjectMapper extends JsonMapper<AdjustPots> {
  private static final JsonMapper<PotSeat> COM_POCKET52_NETWORK_ENTITY_GROWTH_POTSEAT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotSeat.class);
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);

  @Override
  public AdjustPots parse(JsonParser jsonParser) throws IOException {
    AdjustPots instance = new AdjustPots();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value such as a JSON null or an array gives null. For an array, skipChildren
      // moves past its contents so the caller continues after it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a value that parseField left unread, such as an unknown key holding {"a":[1]}. After
      // a nested mapper or the seats loop, the parser already sits on the closing token, so this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AdjustPots instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("event".equals(fieldName)) {
      instance.setEvent(jsonParser.getValueAsString((String) null));
    } else if ("seats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PotSeat> collection1 = new ArrayList<PotSeat>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is kept, so [null, {}] yields a two-item list.
          PotSeat value1 = COM_POCKET52_NETWORK_ENTITY_GROWTH_POTSEAT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setSeats(collection1);
      } else {
        instance.setSeats((List<PotSeat>) null);
      }
    }
  }

  @Override
  public void serialize(AdjustPots object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBoardData() != null) {
      jsonGenerator.writeFieldName("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    if (object.getEvent() != null) {
      jsonGenerator.writeStringField("event", object.getEvent());
    }
    List<PotSeat> lslist1 = object.getSeats();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("seats");
      jsonGenerator.writeStartArray();
      for (PotSeat lslistitem1 : lslist1) {
        // Null elements are dropped, so that two-item list is written back as a one-element array.
        if (lslistitem1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_POTSEAT__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
