package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class BlindLevel$$JsonObjectMapper extends JsonMapper<BlindLevel> {
  @Override
  public BlindLevel parse(com.d.a.a.g jp) throws IOException {
    BlindLevel instance = new BlindLevel();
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
  public void parseField(BlindLevel instance, String fieldName, com.d.a.a.g jp) throws IOException {
    // Keys are tested in alphabetical order, and each feeds one setter. Unknown keys are ignored,
    // and a missing key leaves its field at 0.
    if ("ante".equals(fieldName)) {
      // Stake values are cast to float before they are stored.
      instance.setAnte((float) jp.o());
    } else if ("big_blind".equals(fieldName)) {
      instance.setBigBlind((float) jp.o());
    } else if ("disconnect_time".equals(fieldName)) {
      instance.setDisconnectTime(jp.m());
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jp.m());
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jp.m());
    } else if ("reconnect_time".equals(fieldName)) {
      instance.setReconnectTime(jp.m());
    } else if ("small_blind".equals(fieldName)) {
      instance.setSmallBlind((float) jp.o());
    } else if ("time_bank".equals(fieldName)) {
      instance.setTimeBank(jp.m());
    } else if ("time_bank_renew".equals(fieldName)) {
      instance.setTimeBankRenew(jp.m());
    } else if ("turn_time".equals(fieldName)) {
      instance.setTurnTime(jp.m());
    }
  }

  @Override
  public void serialize(BlindLevel object, com.d.a.a.d_2 jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.c();
    }
    // Every field is primitive, so all ten keys are always written. They are written
    // alphabetically rather than in field order, and parse matches by name, so the order has no
    // effect on reading.
    jgen.a("ante", object.getAnte());
    jgen.a("big_blind", object.getBigBlind());
    jgen.a("disconnect_time", object.getDisconnectTime());
    jgen.a("duration", object.getDuration());
    jgen.a("level", object.getLevel());
    jgen.a("reconnect_time", object.getReconnectTime());
    jgen.a("small_blind", object.getSmallBlind());
    jgen.a("time_bank", object.getTimeBank());
    jgen.a("time_bank_renew", object.getTimeBankRenew());
    jgen.a("turn_time", object.getTurnTime());
    if (writeStartAndEnd) {
      jgen.d();
    }
  }
}
