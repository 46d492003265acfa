package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Keys other than error and winnings are snake_case. parseField and serialize share the same
 * spelling.
 */
public final class TransferPokerMoneyEntity$$JsonObjectMapper extends
    JsonMapper<TransferPokerMoneyEntity> {

  @Override
  public TransferPokerMoneyEntity parse(g jsonParser)
      throws IOException {
    TransferPokerMoneyEntity instance = new TransferPokerMoneyEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null for input that is not an object.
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
  public void parseField(TransferPokerMoneyEntity instance, String fieldName, g jsonParser)
      throws IOException {
    // Exact, case-sensitive key match. Unknown keys are skipped without error.
    if ("debit_from_poker_wallet".equals(fieldName)) {
      instance.setDebitFromPokerWallet(jsonParser.a((String) null));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.a((String) null));
    } else if ("taxable_income".equals(fieldName)) {
      instance.setTaxableIncome(jsonParser.a((String) null));
    } else if ("tds_deducted".equals(fieldName)) {
      instance.setTdsDeducted(jsonParser.a((String) null));
    } else if ("winnings".equals(fieldName)) {
      instance.setWinnings(jsonParser.a((String) null));
    } else if ("withdrawal_eligible".equals(fieldName)) {
      instance.setWithdrawalEligible(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(TransferPokerMoneyEntity object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the field entries are written. c() and d() are not called.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null fields are omitted, so a value that is null on one side is absent, not null, in the
    // output.
    if (object.getDebitFromPokerWallet() != null) {
      jsonGenerator.a("debit_from_poker_wallet", object.getDebitFromPokerWallet());
    }

    if (object.getError() != null) {
      jsonGenerator.a("error", object.getError());
    }

    if (object.getTaxableIncome() != null) {
      jsonGenerator.a("taxable_income", object.getTaxableIncome());
    }

    if (object.getTdsDeducted() != null) {
      jsonGenerator.a("tds_deducted", object.getTdsDeducted());
    }

    if (object.getWinnings() != null) {
      jsonGenerator.a("winnings", object.getWinnings());
    }

    if (object.getWithdrawalEligible() != null) {
      jsonGenerator.a("withdrawal_eligible", object.getWithdrawalEligible());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
