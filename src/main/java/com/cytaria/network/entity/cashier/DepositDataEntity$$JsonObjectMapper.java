/*
 * Converts DepositDataEntity to and from JSON with Jackson's streaming parser and generator under
 * the LoganSquare JsonMapper contract. parse walks one object key by key and hands each value to
 * parseField, which sets the matching property and ignores unknown keys. serialize writes only
 * non-null properties under the same keys, so both directions agree on the naming, including the
 * snake_case order_amount and user_id.
 */
package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DepositDataEntity$$JsonObjectMapper extends JsonMapper<DepositDataEntity> {

  @Override
  public DepositDataEntity parse(JsonParser jsonParser) throws IOException {
    DepositDataEntity instance = new DepositDataEntity();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other top-level value, such as an array or null, is skipped, and the result is null
    // rather than an empty entity.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser may still sit on the start of an object or array; skipChildren
      // moves past it so the next nextToken lands on a key. For scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DepositDataEntity instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("appId".equals(fieldName)) {
      // getValueAsString returns the text of a scalar value and null for JSON null or a container.
      instance.setAppId(jsonParser.getValueAsString((String) null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString((String) null));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString((String) null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("notifyUrl".equals(fieldName)) {
      instance.setNotifyUrl(jsonParser.getValueAsString((String) null));
    } else if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.getValueAsString((String) null));
    } else if ("order_amount".equals(fieldName)) {
      // A numeric amount is accepted too, e.g. "order_amount": 250 is stored as the string 250.
      instance.setOrderAmount(jsonParser.getValueAsString((String) null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString((String) null));
    } else if ("user_id".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(DepositDataEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, writeStartObject() and writeEndObject() are skipped and only the field entries are
    // written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null properties are omitted instead of written as JSON null, so parsing the output leaves
    // them null again.
    if (object.getAppId() != null) {
      jsonGenerator.writeStringField("appId", object.getAppId());
    }

    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }

    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    if (object.getNotifyUrl() != null) {
      jsonGenerator.writeStringField("notifyUrl", object.getNotifyUrl());
    }

    if (object.getOrderId() != null) {
      jsonGenerator.writeStringField("orderId", object.getOrderId());
    }

    if (object.getOrderAmount() != null) {
      jsonGenerator.writeStringField("order_amount", object.getOrderAmount());
    }

    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }

    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("user_id", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
