package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class RegistrationInfoMode$$JsonObjectMapper extends JsonMapper<RegistrationInfoMode> {
  @Override
  public RegistrationInfoMode parse(com.d.a.a.g jp) throws IOException {
    RegistrationInfoMode instance = new RegistrationInfoMode();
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
  public void parseField(RegistrationInfoMode instance, String fieldName, com.d.a.a.g jp) throws IOException {
    // Wire keys: a feeds enabled, b feeds weight, k feeds key, n feeds name, v feeds value. Any
    // other key is ignored.
    if ("a".equals(fieldName)) {
      instance.setEnabled(jp.p());
    } else if ("b".equals(fieldName)) {
      // The parsed number is cast to float to fit the field.
      instance.setWeight((float) jp.o());
    } else if ("k".equals(fieldName)) {
      instance.setKey(jp.a((String) null));
    } else if ("n".equals(fieldName)) {
      instance.setName(jp.a((String) null));
    } else if ("v".equals(fieldName)) {
      instance.setValue((float) jp.o());
    }
  }

  @Override
  public void serialize(RegistrationInfoMode object, com.d.a.a.d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // enabled, weight and value are always written. key and name are written only when non-null,
    // so they never appear as JSON null.
    jgen.a("a", object.isEnabled());
    jgen.a("b", object.getWeight());
    if (object.getKey() != null) {
      jgen.a("k", object.getKey());
    }
    if (object.getName() != null) {
      jgen.a("n", object.getName());
    }
    jgen.a("v", object.getValue());
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
