/*
 * Pairs one RegistrationInfoBU with a list of RegistrationInfoMode entries; either one is null
 * when the JSON lacked it or gave the wrong type.
 */
package com.cytaria.network.entity.registration;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class RegistrationInfoEntitiy {
    RegistrationInfoBU bu;
    /**
     * The setter keeps the reference it is given, and the list from the mapper is an ArrayList
     * that may hold null entries.
     */
    List<RegistrationInfoMode> modes;

    public RegistrationInfoBU getBu() {
        return bu;
    }

    public void setBu(RegistrationInfoBU bu) {
        this.bu = bu;
    }

    public List<RegistrationInfoMode> getModes() {
        return modes;
    }

    public void setModes(List<RegistrationInfoMode> modes) {
        this.modes = modes;
    }
}
