/*
 * Plain holder for a float bet amount and a bet type string, which DirectBets$$JsonObjectMapper
 * carries under the JSON keys amount and bt.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DirectBets {

    float amount;

    String betType;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getBetType() {
        return betType;
    }

}
