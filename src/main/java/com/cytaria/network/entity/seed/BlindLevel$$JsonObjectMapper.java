/*
 * Maps BlindLevel to and from a JSON object with snake_case keys. ante, big_blind and small_blind
 * are read as doubles and narrowed to float; level, duration and the five timing fields are ints.
 * parse sends each key to parseField and skips any nested value left unread. serialize writes all
 * ten numbers every time, so a level built from sparse JSON comes out with explicit zeros.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class BlindLevel$$JsonObjectMapper extends JsonMapper<BlindLevel> {
  @Override
  public BlindLevel parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    BlindLevel instance = new BlindLevel();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, JSON null included, is skipped and yields null.
    if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Keeps the loop aligned on the next key when an unknown key carried an object or array.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BlindLevel instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    // Each key matches at most one branch, so the order of these tests does not matter; an
    // unmatched key falls through and parse skips its value.
    if ("ante".equals(fieldName)) {
      instance.setAnte((float) jp.getValueAsDouble());
    } else if ("big_blind".equals(fieldName)) {
      // 2.5 survives the narrowing to float exactly, being a binary fraction, while a decimal
      // amount such as 0.3 becomes the nearest float.
      instance.setBigBlind((float) jp.getValueAsDouble());
    } else if ("disconnect_time".equals(fieldName)) {
      // An int field reads 0 when its value is null or not numeric, the same as when the key is
      // missing.
      instance.setDisconnectTime(jp.getValueAsInt());
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jp.getValueAsInt());
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jp.getValueAsInt());
    } else if ("reconnect_time".equals(fieldName)) {
      instance.setReconnectTime(jp.getValueAsInt());
    } else if ("small_blind".equals(fieldName)) {
      instance.setSmallBlind((float) jp.getValueAsDouble());
    } else if ("time_bank".equals(fieldName)) {
      instance.setTimeBank(jp.getValueAsInt());
    } else if ("time_bank_renew".equals(fieldName)) {
      instance.setTimeBankRenew(jp.getValueAsInt());
    } else if ("turn_time".equals(fieldName)) {
      instance.setTurnTime(jp.getValueAsInt());
    }
  }

  @Override
  public void serialize(BlindLevel object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      // Keys are written in this order, not in the order the fields are declared in BlindLevel.
      jgen.writeStartObject();
    }
    jgen.writeNumberField("ante", object.getAnte());
    jgen.writeNumberField("big_blind", object.getBigBlind());
    jgen.writeNumberField("disconnect_time", object.getDisconnectTime());
    jgen.writeNumberField("duration", object.getDuration());
    jgen.writeNumberField("level", object.getLevel());
    jgen.writeNumberField("reconnect_time", object.getReconnectTime());
    jgen.writeNumberField("small_blind", object.getSmallBlind());
    jgen.writeNumberField("time_bank", object.getTimeBank());
    jgen.writeNumberField("time_bank_renew", object.getTimeBankRenew());
    jgen.writeNumberField("turn_time", object.getTurnTime());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
