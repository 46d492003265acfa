/*
 * Holds the pot list and total filled in by its JSON mapper; moneyPots is null when the JSON had
 * no array, and the setter stores the list reference it is given without copying it.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PotData {

    List<MoneyPots> moneyPots;
    float totalPot;

    public List<MoneyPots> getMoneyPots() {
        return moneyPots;
    }

    public void setTotalPot(float totalPot) {
        this.totalPot = totalPot;
    }

    public void setMoneyPots(List<MoneyPots> moneyPots) {
        this.moneyPots = moneyPots;
    }

    public float getTotalPot() {
        return totalPot;
    }
}
