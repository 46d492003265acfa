/*
 * Holds one pot of a replayed hand: its value, the players contending for it and the potRit flag.
 * potRit has a getter but no setter, so its mapper assigns the package-private field directly.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Pot {

    /**
     * Float precision; values read from JSON doubles are narrowed.
     */
    float potValue;
    List<PotContenders> contenders;
    boolean potRit;

    public float getPotValue() {
        return potValue;
    }

    public void setPotValue(float potValue) {
        this.potValue = potValue;
    }

    public void setContenders(List<PotContenders> contenders) {
        this.contenders = contenders;
    }

    public List<PotContenders> getContenders() {
        return contenders;
    }

    public boolean isPotRit() {
        return potRit;
    }
}
