/*
 * Converts RegistrationInfoBU to and from a JSON object with the keys prize_pool, reg_fee and
 * total, each read and written as an int. parse puts the parser on the opening brace, hands each
 * key to parseField, and skips whatever that call left unread. serialize writes all three numbers
 * every time, so a key missing from the input comes back out as 0.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class RegistrationInfoBU$$JsonObjectMapper extends JsonMapper<RegistrationInfoBU> {
  @Override
  public RegistrationInfoBU parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    RegistrationInfoBU instance = new RegistrationInfoBU();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by a caller is left as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, JSON null included, is skipped whole and yields null rather
    // than an empty instance.
    if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Clears any nested object or array that an unknown key left behind, so the loop resumes at
      // the next key; it does nothing for scalar values.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RegistrationInfoBU instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    if ("prize_pool".equals(fieldName)) {
      // getValueAsInt returns 0 for null or non-numeric values, and truncates a fraction, so 12.7
      // becomes 12.
      instance.setPrizePool(jp.getValueAsInt());
    } else if ("reg_fee".equals(fieldName)) {
      instance.setRegFee(jp.getValueAsInt());
    } else if ("total".equals(fieldName)) {
      instance.setTotal(jp.getValueAsInt());
    }
  }

  @Override
  public void serialize(RegistrationInfoBU object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeNumberField("prize_pool", object.getPrizePool());
    jgen.writeNumberField("reg_fee", object.getRegFee());
    jgen.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
