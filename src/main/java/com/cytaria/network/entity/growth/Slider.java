/*
 * Holds three floats, minValue, maxValue and betQuantum, set and read by Slider$$JsonObjectMapper.
 * Nothing here ties them together, so minValue may exceed maxValue and betQuantum may be 0.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Slider {
    float betQuantum;
    float maxValue;
    float minValue;


    public float getBetQuantum() {
        return betQuantum;
    }

    public void setBetQuantum(float betQuantum) {
        this.betQuantum = betQuantum;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }
}
