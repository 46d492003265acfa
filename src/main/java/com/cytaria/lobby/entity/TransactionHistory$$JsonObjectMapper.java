package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Maps seven string keys such as "transaction_id" and "created_at". Any value that does not parse
 * is left as null.
 */
public final class TransactionHistory$$JsonObjectMapper extends JsonMapper<TransactionHistory> {
  @Override
  public TransactionHistory parse(g jsonParser) throws IOException {
    TransactionHistory instance = new TransactionHistory();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A value that is not j.START_OBJECT returns null, and TransactionsEntity then adds that null
    // to its list.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(TransactionHistory instance, String fieldName, g jsonParser) throws IOException {
    // Unlisted keys match no branch and are ignored.
    if ("amount".equals(fieldName)) {
      instance.setAmount(jsonParser.a((String) null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.a((String) null));
    } else if ("context".equals(fieldName)) {
      instance.setContext(jsonParser.a((String) null));
    } else if ("created_at".equals(fieldName)) {
      instance.setCreatedAt(jsonParser.a((String) null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.a((String) null));
    } else if ("transaction_id".equals(fieldName)) {
      instance.setTransactionId(jsonParser.a((String) null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TransactionHistory object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Each string is written only when it is non-null, so null fields drop out of the output
    // instead of appearing as JSON null.
    if (object.getAmount() != null) {
      jsonGenerator.a("amount", object.getAmount());
    }
    if (object.getComments() != null) {
      jsonGenerator.a("comments", object.getComments());
    }
    if (object.getContext() != null) {
      jsonGenerator.a("context", object.getContext());
    }
    if (object.getCreatedAt() != null) {
      jsonGenerator.a("created_at", object.getCreatedAt());
    }
    if (object.getStatus() != null) {
      jsonGenerator.a("status", object.getStatus());
    }
    if (object.getTransactionId() != null) {
      jsonGenerator.a("transaction_id", object.getTransactionId());
    }
    if (object.getType() != null) {
      jsonGenerator.a("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
