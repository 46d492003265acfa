/*
 * Converts AssignDealer objects to and from JSON, handing the nested boardData object to the
 * BoardData mapper and each seats element to the SeatsData mapper. parse reads one object field by
 * field through parseField. serialize writes boardData, dealHoleCards and seats in that order,
 * omitting boardData and seats when they are null but always writing the flag.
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

public final class AssignDealer$$JsonObjectMapper extends JsonMapper<AssignDealer> {
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);
  private static final JsonMapper<SeatsData> COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeatsData.class);

  @Override
  public AssignDealer parse(JsonParser jsonParser) throws IOException {
    AssignDealer instance = new AssignDealer();
    // A new parser has no current token, so it is advanced once; a parser already on the start
    // token is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which is where parseField and the nested mappers
      // expect to start.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AssignDealer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("dealHoleCards".equals(fieldName)) {
      // getValueAsBoolean treats true, the string "true" or a nonzero integer as true, and returns
      // false for anything else, including a JSON null.
      instance.setDealHoleCards(jsonParser.getValueAsBoolean());
    } else if ("seats".equals(fieldName)) {
      // A seats value that is not an array, such as null or an object, sets the list to null. The
      // skip in parse then passes over an object's contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeatsData> collection1 = new ArrayList<SeatsData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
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
  public void serialize(AssignDealer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBoardData() != null) {
      jsonGenerator.writeFieldName("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    // The flag is written even when it was never set, so a message lacking dealHoleCards comes
    // back out with "dealHoleCards":false.
    jsonGenerator.writeBooleanField("dealHoleCards", object.getDealHoleCards());
    List<SeatsData> lslist1 = object.getSeats();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("seats");
      jsonGenerator.writeStartArray();
      for (SeatsData lslistitem1 : lslist1) {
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
