/*
 * Converts between JSON and ProfileEntity using Jackson streaming calls. parse walks one JSON
 * object key by key and hands each key to parseField, which stores "d", "er" and "st" into data,
 * error and status, passing the nested "d" object to the ProfileEntityData mapper. serialize
 * writes the same keys back, leaving out a null data or error but always writing status.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileEntity$$JsonObjectMapper extends JsonMapper<ProfileEntity> {
  private static final JsonMapper<ProfileEntityData> COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileEntityData.class);

  @Override
  public ProfileEntity parse(JsonParser jsonParser) throws IOException {
    ProfileEntity instance = new ProfileEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or an array, yields null instead of an empty entity.
    // skipChildren moves past an array, so the caller carries on after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value of an unknown key if that value is an object or array. After the
      // nested mapper has consumed "d", the parser sits on its END_OBJECT, so this call does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProfileEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("d".equals(fieldName)) {
      instance.setData(COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("er".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString((String) null));
    } else if ("st".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ProfileEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("d");
      COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    if (object.getError() != null) {
      jsonGenerator.writeStringField("er", object.getError());
    }

    jsonGenerator.writeNumberField("st", object.getStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
