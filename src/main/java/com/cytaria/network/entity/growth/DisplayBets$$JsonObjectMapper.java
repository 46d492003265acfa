/*
 * Converts DisplayBets objects to and from JSON, handing the nested boardData object to the
 * BoardData mapper and each seats element to the SeatsData mapper. parse reads one object's fields
 * through parseField and ignores any other key. serialize writes boardData and seats, omitting
 * either when null. There is no scalar field, so an input carrying neither key serializes to an
 * empty object when writeStartAndEnd is true.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cytaria.network.entity.seed.BoardData;
import com.cytaria.network.entity.seed.SeatsData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DisplayBets$$JsonObjectMapper extends JsonMapper<DisplayBets> {
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);
  private static final JsonMapper<SeatsData> COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeatsData.class);

  @Override
  public DisplayBets parse(JsonParser jsonParser) throws IOException {
    DisplayBets instance = new DisplayBets();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, including a JSON null, gives null instead of an empty instance.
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
  public void parseField(DisplayBets instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("seats".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeatsData> collection1 = new ArrayList<SeatsData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element starts at its own token; a null element becomes a null entry in the list.
          SeatsData value1 = COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setSeats(collection1);
      } else {
        instance.setSeats((List<SeatsData>) null);
      }
    }
  }

  @Override
  public void serialize(DisplayBets object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, so the caller must open and close
    // the enclosing object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBoardData() != null) {
      jsonGenerator.writeFieldName("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    List<SeatsData> lslist1 = object.getSeats();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("seats");
      jsonGenerator.writeStartArray();
      for (SeatsData lslistitem1 : lslist1) {
        // Null entries are skipped, so a list of [null, x] is written as a one-element array.
        if (lslistitem1 != null) {
          COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
