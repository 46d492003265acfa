/*
 * Maps RegistrationInfoMode to a JSON object with single-letter keys: a for enabled, b for weight,
 * k for key, n for name and v for value. A key missing from the input leaves the instance default:
 * false, 0 or null. On output the boolean and both floats are always written, while key and name
 * are left out when null.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class RegistrationInfoMode$$JsonObjectMapper extends JsonMapper<RegistrationInfoMode> {
  @Override
  public RegistrationInfoMode parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    RegistrationInfoMode instance = new RegistrationInfoMode();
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
  public void parseField(RegistrationInfoMode instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    if ("a".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unrecognised values, and reads a non-zero
      // integer such as 1 as true.
      instance.setEnabled(jp.getValueAsBoolean());
    } else if ("b".equals(fieldName)) {
      // The number is read as a double and narrowed to float, so 0.1 is stored as the nearest
      // float rather than exactly.
      instance.setWeight((float) jp.getValueAsDouble());
    } else if ("k".equals(fieldName)) {
      // A JSON null gives null, so a key that is present but null looks the same as a missing one.
      instance.setKey(jp.getValueAsString((String) null));
    } else if ("n".equals(fieldName)) {
      instance.setName(jp.getValueAsString((String) null));
    } else if ("v".equals(fieldName)) {
      instance.setValue((float) jp.getValueAsDouble());
    }
  }

  @Override
  public void serialize(RegistrationInfoMode object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeBooleanField("a", object.isEnabled());
    jgen.writeNumberField("b", object.getWeight());
    // Key and name are the only fields that can be absent from the output.
    if (object.getKey() != null) {
      jgen.writeStringField("k", object.getKey());
    }
    if (object.getName() != null) {
      jgen.writeStringField("n", object.getName());
    }
    jgen.writeNumberField("v", object.getValue());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
