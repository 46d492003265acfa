/*
 * Converts TransactionHistory to and from a JSON object whose values are all strings. parse moves
 * from key to key and lets parseField match seven snake case keys to setters, ignoring the rest.
 * serialize writes each field only when it is not null, so an entity with no fields set becomes an
 * empty object. TransactionsEntity's mapper calls parse once for each array element.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TransactionHistory$$JsonObjectMapper extends JsonMapper<TransactionHistory> {
  @Override
  public TransactionHistory parse(JsonParser jsonParser) throws IOException {
    TransactionHistory instance = new TransactionHistory();
    // An unstarted parser is moved onto its first token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not JsonToken.START_OBJECT returns null, and TransactionsEntity then adds that null
    // to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown keys so the loop stays aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TransactionHistory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // Amount stays as text: a number such as 12.50 comes back as its textual form, and JSON null
      // gives null.
      instance.setAmount(jsonParser.getValueAsString((String) null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString((String) null));
    } else if ("context".equals(fieldName)) {
      instance.setContext(jsonParser.getValueAsString((String) null));
    } else if ("created_at".equals(fieldName)) {
      // The creation time is stored as raw text and is not parsed here.
      instance.setCreatedAt(jsonParser.getValueAsString((String) null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString((String) null));
    } else if ("transaction_id".equals(fieldName)) {
      instance.setTransactionId(jsonParser.getValueAsString((String) null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(TransactionHistory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every field is optional on output; only non-null strings are written.
    if (object.getAmount() != null) {
      jsonGenerator.writeStringField("amount", object.getAmount());
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getContext() != null) {
      jsonGenerator.writeStringField("context", object.getContext());
    }
    if (object.getCreatedAt() != null) {
      jsonGenerator.writeStringField("created_at", object.getCreatedAt());
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (object.getTransactionId() != null) {
      jsonGenerator.writeStringField("transaction_id", object.getTransactionId());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
