/*
 * Converts between JSON objects and ZeroTable under the keys boardData, currentUser, event,
 * seatsData and seed, passing nested values to the LoganSquare mappers held in the static fields.
 * parse walks the object key by key and hands each value to parseField. serialize writes the
 * fields in a fixed order and leaves out any that are null.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ZeroTable$$JsonObjectMapper extends JsonMapper<ZeroTable> {
  private static final JsonMapper<Seed> COM_POCKET52_NETWORK_ENTITY_SEED_SEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.cytaria.network.entity.seed.Seed.class);
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.cytaria.network.entity.seed.BoardData.class);
  private static final JsonMapper<CurrentUser> COM_POCKET52_NETWORK_ENTITY_SEED_CURRENTUSER__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.cytaria.network.entity.seed.CurrentUser.class);
  private static final JsonMapper<SeatsData> COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.cytaria.network.entity.seed.SeatsData.class);

  @Override
  public ZeroTable parse(JsonParser jsonParser) throws IOException {
    ZeroTable instance = new ZeroTable();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // a value is used as is, which lets this mapper read a nested value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped and yields null
    // rather than an empty ZeroTable.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips a value parseField left unread, such as an unknown key holding {"x":[1,2]}.
      // After a scalar or a fully read array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ZeroTable instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("currentUser".equals(fieldName)) {
      instance.setCurrentUser(COM_POCKET52_NETWORK_ENTITY_SEED_CURRENTUSER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("event".equals(fieldName)) {
      // Scalars come back as text, so the number 5 becomes "5". A null, object or array gives
      // null.
      instance.setEvent(jsonParser.getValueAsString((String) null));
    } else if ("seatsData".equals(fieldName)) {
      // Only an array becomes a list, and any other value, JSON null included, sets seatsData to
      // null. Each element goes to the SeatsData mapper, and whatever it returns is added, null
      // included.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<SeatsData> collection1 = new ArrayList<SeatsData>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SeatsData item1 = COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setSeatsData(collection1);
      } else {
        instance.setSeatsData((List<SeatsData>) null);
      }
    } else if ("seed".equals(fieldName)) {
      instance.setSeed(COM_POCKET52_NETWORK_ENTITY_SEED_SEED__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ZeroTable object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    
    // Null fields are omitted rather than written as JSON null.
    if (object.getBoardData() != null) {
      jsonGenerator.writeFieldName("boardData");
      COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.serialize(object.getBoardData(), jsonGenerator, true);
    }
    if (object.getCurrentUser() != null) {
      jsonGenerator.writeFieldName("currentUser");
      COM_POCKET52_NETWORK_ENTITY_SEED_CURRENTUSER__JSONOBJECTMAPPER.serialize(object.getCurrentUser(), jsonGenerator, true);
    }
    if (object.getEvent() != null) {
      jsonGenerator.writeStringField("event", object.getEvent());
    }
    List<SeatsData> lslist1 = object.getSeatsData();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("seatsData");
      jsonGenerator.writeStartArray();
      for (SeatsData lslistItem1 : lslist1) {
        // Null entries are dropped, so [a, null, b] is written with two elements. An empty list
        // still writes "seatsData":[].
        if (lslistItem1 != null) {
          COM_POCKET52_NETWORK_ENTITY_SEED_SEATSDATA__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSeed() != null) {
      jsonGenerator.writeFieldName("seed");
      COM_POCKET52_NETWORK_ENTITY_SEED_SEED__JSONOBJECTMAPPER.serialize(object.getSeed(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
