/*
 * Holds three int amounts, prizePool, regFee and total, as plain fields with getters and setters
 * that apply no checks.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class RegistrationInfoBU {
    /**
     * The fields are package-private, which the NONPRIVATE_FIELDS_AND_ACCESSORS policy accepts;
     * nothing links total to the other two fields.
     */
    int prizePool;
    int regFee;
    int total;

    public int getPrizePool() {
        return prizePool;
    }

    public void setPrizePool(int prizePool) {
        this.prizePool = prizePool;
    }

    public int getRegFee() {
        return regFee;
    }

    public void setRegFee(int regFee) {
        this.regFee = regFee;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
