/*
 * Holds the pot adjustment of a street: a list of Adjusts entries, a list of per-pot money amounts
 * that may contain nulls, and a pot count. Both lists are stored and returned as the same
 * references, not copies.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PotAdjust {

    List<Adjusts> adjusts;
    /**
     * Boxed floats so that null elements read from JSON can be kept.
     */
    List<Float> moneyPots;
    int totalPots;

    public List<Adjusts> getAdjusts() {
        return adjusts;
    }

    public void setTotalPots(int totalPots) {
        this.totalPots = totalPots;
    }

    public void setAdjusts(List<Adjusts> adjusts) {
        this.adjusts = adjusts;
    }

    public List<Float> getMoneyPots() {
        return moneyPots;
    }

    public void setMoneyPots(List<Float> moneyPots) {
        this.moneyPots = moneyPots;
    }

    public int getTotalPots() {
        return totalPots;
    }
}
