/*
 * Describes one entry of the modes list: a string key and name, a float value and weight, and an
 * enabled flag, all stored without validation.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class RegistrationInfoMode {
    /**
     * key and name stay null unless set, and the mapper then leaves them out of its output.
     */
    String key;
    String name;
    /**
     * Stored as float, so a value parsed from a JSON double keeps only about seven significant
     * digits.
     */
    float value;
    boolean enabled;
    float weight;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
