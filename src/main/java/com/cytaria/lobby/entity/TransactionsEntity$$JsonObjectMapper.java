package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TransactionsEntity$$JsonObjectMapper extends JsonMapper<TransactionsEntity> {
  /**
   * Looked up once through LoganSquare when the class loads and shared by every element parse and
   * write.
   */
  private static final JsonMapper<TransactionHistory> TRANSACTION_HISTORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TransactionHistory.class);

  @Override
  public TransactionsEntity parse(g jsonParser) throws IOException {
    TransactionsEntity instance = new TransactionsEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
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
  public void parseField(TransactionsEntity instance, String fieldName, g jsonParser) throws IOException {
    if ("transactions".equals(fieldName)) {
      List<TransactionHistory> collection;
      // A value that is not j.START_ARRAY sets the list to null, not to an empty list.
      if (jsonParser.c() == j.START_ARRAY) {
        collection = new ArrayList<TransactionHistory>();
        while (jsonParser.a() != j.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list may
          // hold nulls.
          collection.add(TRANSACTION_HISTORY__JSONOBJECTMAPPER.parse(jsonParser));
        }
      } else {
        collection = null;
      }
      instance.setTransactions(collection);
    }
  }

  @Override
  public void serialize(TransactionsEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    List<TransactionHistory> lslocaltransactions = object.getTransactions();
    if (lslocaltransactions != null) {
      jsonGenerator.a("transactions");
      jsonGenerator.a();
      for (TransactionHistory lslocalobject : lslocaltransactions) {
        // Null entries are skipped, so a list of three with one null writes an array of two.
        if (lslocalobject != null) {
          TRANSACTION_HISTORY__JSONOBJECTMAPPER.serialize(lslocalobject, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
