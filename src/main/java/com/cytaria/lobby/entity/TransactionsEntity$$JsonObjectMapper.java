/*
 * Converts TransactionsEntity, a wrapper around a transactions array, to and from JSON. parseField
 * turns the transactions array into a list, sending each element to the TransactionHistory mapper.
 * serialize writes the array only when the list is not null, and it leaves out null elements. Keys
 * other than transactions are ignored on input.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TransactionsEntity$$JsonObjectMapper extends JsonMapper<TransactionsEntity> {
  /**
   * Fetched once from LoganSquare at class load and reused for every element.
   */
  private static final JsonMapper<TransactionHistory> TRANSACTION_HISTORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TransactionHistory.class);

  @Override
  public TransactionsEntity parse(JsonParser jsonParser) throws IOException {
    TransactionsEntity instance = new TransactionsEntity();
    // Moves an unstarted parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For the transactions array the parser already sits on its closing bracket, so this skip
      // has no effect; for unknown keys it steps over their nested values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TransactionsEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("transactions".equals(fieldName)) {
      List<TransactionHistory> collection;
      // A value that is not JsonToken.START_ARRAY sets the list to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection = new ArrayList<TransactionHistory>();
        // Each step moves onto the next element's first token, and the element parser consumes it
        // through its closing token.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, such as null or a number, is added to the list as
          // null.
          collection.add(TRANSACTION_HISTORY__JSONOBJECTMAPPER.parse(jsonParser));
        }
      } else {
        collection = null;
      }
      instance.setTransactions(collection);
    }
  }

  @Override
  public void serialize(TransactionsEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the key out entirely, while an empty list writes "transactions":[].
    List<TransactionHistory> lslocaltransactions = object.getTransactions();
    if (lslocaltransactions != null) {
      jsonGenerator.writeFieldName("transactions");
      jsonGenerator.writeStartArray();
      for (TransactionHistory lslocalobject : lslocaltransactions) {
        // Null elements are dropped, so a list of three with one null writes an array of two.
        if (lslocalobject != null) {
          TRANSACTION_HISTORY__JSONOBJECTMAPPER.serialize(lslocalobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
