/*
 * Plain holder for the balance values in a profile response, plus an error string. All seven
 * fields are Strings, so any arithmetic on the amounts needs them parsed to numbers first.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserBalances {
    /**
     * Each field stays null when its key is absent or its JSON value is null, an object or an
     * array. The mapper then leaves that field out when writing.
     */
    String userMoneyReal;
    String pokerMoneyTotal;
    String pocketCoins;
    String totalMoney;
    String pokerMoneyReal;
    String pokerMoneyBonus;
    /**
     * This error is a separate member of the balances object and does not depend on the "er"
     * string of ProfileEntity.
     */
    String error;

    public String getUserMoneyReal() {
        return userMoneyReal;
    }

    public void setUserMoneyReal(String userMoneyReal) {
        this.userMoneyReal = userMoneyReal;
    }

    public String getPokerMoneyTotal() {
        return pokerMoneyTotal;
    }

    public void setPokerMoneyTotal(String pokerMoneyTotal) {
        this.pokerMoneyTotal = pokerMoneyTotal;
    }

    public String getPocketCoins() {
        return pocketCoins;
    }

    public void setPocketCoins(String pocketCoins) {
        this.pocketCoins = pocketCoins;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPokerMoneyReal() {
        return pokerMoneyReal;
    }

    public void setPokerMoneyReal(String pokerMoneyReal) {
        this.pokerMoneyReal = pokerMoneyReal;
    }

    public String getPokerMoneyBonus() {
        return pokerMoneyBonus;
    }

    public void setPokerMoneyBonus(String pokerMoneyBonus) {
        this.pokerMoneyBonus = pokerMoneyBonus;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
