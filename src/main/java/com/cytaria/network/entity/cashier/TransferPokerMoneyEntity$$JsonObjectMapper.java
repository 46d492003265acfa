/*
 * Reads and writes TransferPokerMoneyEntity as JSON through Jackson streaming, following the
 * LoganSquare JsonMapper pattern. parse walks one object, parseField sets properties by key, and
 * serialize writes the non-null ones back. Every value is handled as a string, and the keys are
 * snake_case apart from error and winnings.
 */
package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TransferPokerMoneyEntity$$JsonObjectMapper extends
    JsonMapper<TransferPokerMoneyEntity> {

  @Override
  public TransferPokerMoneyEntity parse(JsonParser jsonParser)
      throws IOException {
    TransferPokerMoneyEntity instance = new TransferPokerMoneyEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value returns null, and the empty instance created above is
    // discarded.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays so an unexpected structured value does not derail the key
      // loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TransferPokerMoneyEntity instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("debit_from_poker_wallet".equals(fieldName)) {
      // Numbers and booleans arrive as their text, e.g. "winnings": 1500.5 gives the string
      // 1500.5. JSON null or a container gives null.
      instance.setDebitFromPokerWallet(jsonParser.getValueAsString((String) null));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString((String) null));
    } else if ("taxable_income".equals(fieldName)) {
      instance.setTaxableIncome(jsonParser.getValueAsString((String) null));
    } else if ("tds_deducted".equals(fieldName)) {
      instance.setTdsDeducted(jsonParser.getValueAsString((String) null));
    } else if ("winnings".equals(fieldName)) {
      instance.setWinnings(jsonParser.getValueAsString((String) null));
    } else if ("withdrawal_eligible".equals(fieldName)) {
      // Keys other than the six listed fall through and are ignored.
      instance.setWithdrawalEligible(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(TransferPokerMoneyEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the field entries are written. writeStartObject() and writeEndObject() are not called.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each property is written only when non-null, in this fixed order whatever the field
    // declaration order.
    if (object.getDebitFromPokerWallet() != null) {
      jsonGenerator.writeStringField("debit_from_poker_wallet", object.getDebitFromPokerWallet());
    }

    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }

    if (object.getTaxableIncome() != null) {
      jsonGenerator.writeStringField("taxable_income", object.getTaxableIncome());
    }

    if (object.getTdsDeducted() != null) {
      jsonGenerator.writeStringField("tds_deducted", object.getTdsDeducted());
    }

    if (object.getWinnings() != null) {
      jsonGenerator.writeStringField("winnings", object.getWinnings());
    }

    if (object.getWithdrawalEligible() != null) {
      jsonGenerator.writeStringField("withdrawal_eligible", object.getWithdrawalEligible());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
