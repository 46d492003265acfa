package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps RegistrationInfoBU to and from snake_case keys. Renaming a Java field does not change the
 * key this mapper reads or writes.
 */
public final class RegistrationInfoBU$$JsonObjectMapper extends JsonMapper<RegistrationInfoBU> {
  @Override
  public RegistrationInfoBU parse(com.d.a.a.g jp) throws IOException {
    RegistrationInfoBU instance = new RegistrationInfoBU();
    if (jp.c() == null) {
      jp.a();
    }
    // Anything other than an object start returns null, not an empty instance, so callers must
    // handle null.
    if (jp.c() != com.d.a.a.j.START_OBJECT) {
      jp.b();
      return null;
    }
    // Keys are matched by name, so their order does not matter. A repeated key overwrites the
    // earlier value.
    while (jp.a() != com.d.a.a.j.END_OBJECT) {
      String fieldName = jp.d();
      jp.a();
      parseField(instance, fieldName, jp);
      jp.b();
    }
    return instance;
  }

  @Override
  public void parseField(RegistrationInfoBU instance, String fieldName, com.d.a.a.g jp) throws IOException {
    // Unknown keys match no branch and are ignored.
    if ("prize_pool".equals(fieldName)) {
      instance.setPrizePool(jp.m());
    } else if ("reg_fee".equals(fieldName)) {
      instance.setRegFee(jp.m());
    } else if ("total".equals(fieldName)) {
      instance.setTotal(jp.m());
    }
  }

  @Override
  public void serialize(RegistrationInfoBU object, com.d.a.a.d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // All three ints are always written, so an output 0 cannot be told apart from a key that was
    // absent on input.
    jgen.a("prize_pool", object.getPrizePool());
    jgen.a("reg_fee", object.getRegFee());
    jgen.a("total", object.getTotal());
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
