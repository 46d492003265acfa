/*
 * Set-only holder of a bet amount and tag; CurrentTurn keeps a list of these as seats.
 */
package com.cytaria.model2;

public class Bet {
    float amount;
    String tag;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
