/*
 * Converts RegistrationInfoEntitiy to and from JSON, passing the "bu" object to the
 * RegistrationInfoBU mapper and each element of the "m" array to the RegistrationInfoMode mapper.
 * parse walks the outer object key by key through parseField. A nested parse stops on its own
 * closing brace, so the skip that follows each field finds nothing left. serialize leaves out bu
 * and m when they are null rather than writing JSON null.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class RegistrationInfoEntitiy$$JsonObjectMapper extends JsonMapper<RegistrationInfoEntitiy> {
  /**
   * Both nested mappers are looked up once, when this class initializes, and are reused by every
   * call; the constant names are kept as they stand.
   */
  private static final JsonMapper<RegistrationInfoMode> COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RegistrationInfoMode.class);

  private static final JsonMapper<RegistrationInfoBU> COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER = LoganSquare.mapperFor(RegistrationInfoBU.class);

  @Override
  public RegistrationInfoEntitiy parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    RegistrationInfoEntitiy instance = new RegistrationInfoEntitiy();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegistrationInfoEntitiy instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    if ("bu".equals(fieldName)) {
      // If "bu" holds something other than an object, such as null or a number, the nested parse
      // returns null, so bu is set to null.
      instance.setBu(COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER.parse(jp));
    } else if ("m".equals(fieldName)) {
      java.util.ArrayList<RegistrationInfoMode> collection1;
      // A value that is not an array, JSON null included, sets modes to null rather than to an
      // empty list; [] gives an empty list.
      if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        collection1 = new java.util.ArrayList<RegistrationInfoMode>();
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          // Every element goes through the nested parse, so a null or non-object element adds a
          // null entry: [{"k":"x"}, null] yields a list of size 2.
          collection1.add(COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER.parse(jp));
        }
      } else {
        collection1 = null;
      }
      instance.setModes(collection1);
    }
  }

  @Override
  public void serialize(RegistrationInfoEntitiy object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, for a caller that has already opened the object;
    // nested objects always get their own braces.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getBu() != null) {
      jgen.writeFieldName("bu");
      COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER.serialize(object.getBu(), jgen, true);
    }
    // Null entries are dropped on output, so the two-element list above is written as a
    // one-element array.
    java.util.List<RegistrationInfoMode> lista = object.getModes();
    if (lista != null) {
      jgen.writeFieldName("m");
      jgen.writeStartArray();
      for (RegistrationInfoMode listItem : lista) {
        if(listItem != null) {
          COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER.serialize(listItem, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
