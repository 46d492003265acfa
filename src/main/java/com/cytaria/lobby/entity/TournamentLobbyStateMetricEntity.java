/*
 * Holds the stack maximum, minimum and average as floats and a hand count as an int, all 0 until
 * the metric mapper sets them.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateMetricEntity {

    float stackMax;
    float stackMin;
    float stackAvg;
    /**
     * Read with getValueAsInt, so a fractional JSON number is truncated to a whole count.
     */
    int hands;

    public float getStackMax() {
        return stackMax;
    }

    public void setStackMax(float stackMax) {
        this.stackMax = stackMax;
    }

    public void setHands(int hands) {
        this.hands = hands;
    }

    public float getStackMin() {
        return stackMin;
    }

    public void setStackMin(float stackMin) {
        this.stackMin = stackMin;
    }

    public float getStackAvg() {
        return stackAvg;
    }

    public void setStackAvg(float stackAvg) {
        this.stackAvg = stackAvg;
    }

    public int getHands() {
        return hands;
    }
}
