package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class RegistrationInfoEntitiy$$JsonObjectMapper extends JsonMapper<RegistrationInfoEntitiy> {
  /**
   * Nested mappers are looked up once and reused for every parse and serialize call.
   */
  private static final JsonMapper<RegistrationInfoMode> COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RegistrationInfoMode.class);

  private static final JsonMapper<RegistrationInfoBU> COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER = LoganSquare.mapperFor(RegistrationInfoBU.class);

  @Override
  public RegistrationInfoEntitiy parse(com.d.a.a.g jp) throws IOException {
    RegistrationInfoEntitiy instance = new RegistrationInfoEntitiy();
    if (jp.c() == null) {
      jp.a();
    }
    if (jp.c() != com.d.a.a.j.START_OBJECT) {
      jp.b();
      return null;
    }
    while (jp.a() != com.d.a.a.j.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(RegistrationInfoEntitiy instance, String fieldName, com.d.a.a.g jp) throws IOException {
    if ("bu".equals(fieldName)) {
      instance.setBu(COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER.parse(jp));
    } else if ("m".equals(fieldName)) {
      java.util.ArrayList<RegistrationInfoMode> collection1;
      // Only an array yields a list. Any other value, including JSON null, sets modes to null, and
      // an empty array gives an empty list.
      if (jp.c() == com.d.a.a.j.START_ARRAY) {
        collection1 = new java.util.ArrayList<RegistrationInfoMode>();
        while (jp.a() != com.d.a.a.j.END_ARRAY) {
          // An element that is not an object parses to null and is kept as a null entry.
          collection1.add(COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER.parse(jp));
        }
      } else {
        collection1 = null;
      }
      instance.setModes(collection1);
    }
  }

  @Override
  public void serialize(RegistrationInfoEntitiy object, com.d.a.a.d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // A null bu or a null modes list is left out entirely rather than written as JSON null.
    if (object.getBu() != null) {
      jgen.a("bu");
      COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOBU__JSONOBJECTMAPPER.serialize(object.getBu(), jgen, true);
    }
    java.util.List<RegistrationInfoMode> lista = object.getModes();
    if (lista != null) {
      jgen.a("m");
      jgen.a();
      for (RegistrationInfoMode listItem : lista) {
        // Null entries are skipped, so a list like [x, null] is written back with one element.
        if(listItem != null) {
          COM_POCKET52_NETWORK_ENTITY_REGISTRATION_REGISTRATIONINFOMODE__JSONOBJECTMAPPER.serialize(listItem, jgen, true);
        }
      }
      jgen.b();
    }
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
