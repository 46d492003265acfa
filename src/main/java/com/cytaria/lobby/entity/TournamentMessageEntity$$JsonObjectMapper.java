/*
 * Converts TournamentMessageEntity, a key with a nested payload object, to and from JSON.
 * parseField reads key as text and hands payload to the payload mapper, which reads the nested
 * object and returns null for anything else. serialize writes each part only when it is not null,
 * and writes the payload with its own braces.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentMessageEntity$$JsonObjectMapper extends JsonMapper<TournamentMessageEntity> {
  /**
   * Looked up once from LoganSquare when the class loads and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<TournamentMessagePayloadEntity> TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentMessagePayloadEntity.class);

  @Override
  public TournamentMessageEntity parse(JsonParser jsonParser) throws IOException {
    TournamentMessageEntity instance = new TournamentMessageEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key; unknown keys are skipped below so the loop keeps its place.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentMessageEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      instance.setKey(jsonParser.getValueAsString((String) null));
    } else if ("payload".equals(fieldName)) {
      // The nested parse consumes the payload object up to its closing token, so the skip after
      // parseField has nothing left to skip.
      instance.setPayload(TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(TournamentMessageEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    if (object.getPayload() != null) {
      jsonGenerator.writeFieldName("payload");
      // Passing true makes the payload mapper write its own braces after the field name.
      TOURNAMENT_MESSAGE_PAYLOAD_ENTITY__JSONOBJECTMAPPER.serialize(object.getPayload(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
