/*
 * Reads and writes a ProfileEntityDataProfile as a flat JSON object of scalar values. parseField
 * matches each key against nine fixed names and converts the current token with Jackson's lenient
 * getValueAs calls. serialize writes the same keys in alphabetical order. Unknown keys are ignored
 * and their values skipped.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProfileEntityDataProfile$$JsonObjectMapper extends JsonMapper<ProfileEntityDataProfile> {
  @Override
  public ProfileEntityDataProfile parse(JsonParser jsonParser) throws IOException {
    ProfileEntityDataProfile instance = new ProfileEntityDataProfile();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, and the parent mapper then stores null as the profile.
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
  public void parseField(ProfileEntityDataProfile instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // getValueAsString with a null default gives null for JSON null or for an object or array.
      // It gives the text of a number or boolean.
      instance.setEmail(jsonParser.getValueAsString((String) null));
    } else if ("ev".equals(fieldName)) {
      // Returns false when the value cannot be read as a boolean, so a malformed flag and an
      // explicit false look the same.
      instance.setEmailVerified(jsonParser.getValueAsBoolean());
    } else if ("id".equals(fieldName)) {
      // getValueAsInt yields 0 for values it cannot convert. A numeric string such as "42" is
      // parsed to 42.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("kc".equals(fieldName)) {
      instance.setKycStatus(jsonParser.getValueAsInt());
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString((String) null));
    } else if ("mv".equals(fieldName)) {
      instance.setMobileVerified(jsonParser.getValueAsBoolean());
    } else if ("rc".equals(fieldName)) {
      instance.setReferralCode(jsonParser.getValueAsString((String) null));
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString((String) null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ProfileEntityDataProfile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    // Primitive fields are always written, so an object parsed without "ev", "id" or "kc"
    // serializes them as false and 0.
    jsonGenerator.writeBooleanField("ev", object.isEmailVerified());
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("kc", object.getKycStatus());
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }

    jsonGenerator.writeBooleanField("mv", object.isMobileVerified());
    if (object.getReferralCode() != null) {
      jsonGenerator.writeStringField("rc", object.getReferralCode());
    }

    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }

    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
