/*
 * Converts TurnTimer to and from JSON with two keys: event as a string, and boardData handed to
 * the shared BoardData mapper. parse reads one object key by key through parseField and skips
 * unknown keys. serialize writes each key only when its value is non-null, so an empty TurnTimer
 * becomes {}.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cytaria.network.entity.seed.BoardData;

import java.io.IOException;

public final class TurnTimer$$JsonObjectMapper extends JsonMapper<TurnTimer> {
  /**
   * Looked up once at class load and shared by parse and serialize.
   */
  private static final JsonMapper<BoardData> COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoardData.class);

  @Override
  public TurnTimer parse(JsonParser jsonParser) throws IOException {
    TurnTimer instance = new TurnTimer();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, JSON null included, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, keeping the loop on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TurnTimer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("boardData".equals(fieldName)) {
      // A null or non-object value makes the nested parse return null, which clears boardData.
      instance.setBoardData(COM_POCKET52_NETWORK_ENTITY_SEED_BOARDDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("event".equals(fieldName)) {
      // JSON null gives null; a number is kept as its text.
      instance.setEvent(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(TurnTimer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
