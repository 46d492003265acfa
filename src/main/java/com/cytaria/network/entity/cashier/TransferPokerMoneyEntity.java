/*
 * Holds the result of a transfer as six strings, with accessors only and no validation. Under the
 * JsonObject annotation the mapper binds them to snake_case keys, e.g. debitFromPokerWallet to
 * debit_from_poker_wallet, while error and winnings keep their names.
 */
package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TransferPokerMoneyEntity {

  /**
   * A string, not a boolean, so callers compare its text; the mapper turns a JSON true into the
   * string true.
   */
  String withdrawalEligible;
  String taxableIncome;
  String debitFromPokerWallet;
  String tdsDeducted;
  String error;
  String winnings;

  public String getDebitFromPokerWallet() {
    return debitFromPokerWallet;
  }

  public void setDebitFromPokerWallet(final String debitFromPokerWallet) {
    this.debitFromPokerWallet = debitFromPokerWallet;
  }

  public String getTaxableIncome() {
    return taxableIncome;
  }

  public void setTaxableIncome(final String taxableIncome) {
    this.taxableIncome = taxableIncome;
  }

  public String getTdsDeducted() {
    return tdsDeducted;
  }

  public void setTdsDeducted(final String tdsDeducted) {
    this.tdsDeducted = tdsDeducted;
  }

  public String getWinnings() {
    return winnings;
  }

  public void setWinnings(final String winnings) {
    this.winnings = winnings;
  }

  public String getWithdrawalEligible() {
    return withdrawalEligible;
  }

  public void setWithdrawalEligible(final String withdrawalEligible) {
    this.withdrawalEligible = withdrawalEligible;
  }

  public String getError() {
    return error;
  }

  public void setError(final String error) {
    this.error = error;
  }

}
