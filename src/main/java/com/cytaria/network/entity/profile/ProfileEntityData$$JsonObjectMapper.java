/*
 * Maps the "balances" and "profile" members of a JSON object onto ProfileEntityData. Each nested
 * object goes to the UserBalances or ProfileEntityDataProfile mapper, which parses and serializes
 * that subtree itself. Keys other than these two are skipped, and a null member is left out when
 * writing.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileEntityData$$JsonObjectMapper extends JsonMapper<ProfileEntityData> {
  /**
   * Both nested mappers are looked up once when this class loads and are reused by every parse and
   * serialize call.
   */
  private static final JsonMapper<UserBalances> COM_POCKET52_NETWORK_ENTITY_PROFILE_USERBALANCES__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserBalances.class);
  private static final JsonMapper<ProfileEntityDataProfile> COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATAPROFILE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProfileEntityDataProfile.class);

  @Override
  public ProfileEntityData parse(JsonParser jsonParser) throws IOException {
    ProfileEntityData instance = new ProfileEntityData();
    // A parser that has not been advanced yet has no current token, so the first token is read
    // here. When a parent mapper calls in, the parser already sits on the nested value, so this
    // step is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(ProfileEntityData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("balances".equals(fieldName)) {
      instance.setBalances(COM_POCKET52_NETWORK_ENTITY_PROFILE_USERBALANCES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("profile".equals(fieldName)) {
      instance.setProfile(COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATAPROFILE__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ProfileEntityData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBalances() != null) {
      jsonGenerator.writeFieldName("balances");
      // Passing true makes the nested mapper write its own braces, giving "balances": {...}.
      // writeFieldName has to come first so the object has a key.
      COM_POCKET52_NETWORK_ENTITY_PROFILE_USERBALANCES__JSONOBJECTMAPPER.serialize(object.getBalances(), jsonGenerator, true);
    }

    if (object.getProfile() != null) {
      jsonGenerator.writeFieldName("profile");
      COM_POCKET52_NETWORK_ENTITY_PROFILE_PROFILEENTITYDATAPROFILE__JSONOBJECTMAPPER.serialize(object.getProfile(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
