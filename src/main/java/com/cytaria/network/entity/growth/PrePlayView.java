/*
 * Wraps one PrePlayOptions value that PrePlayView$$JsonObjectMapper sets on parse and reads on
 * serialize; it is null when the key was absent, not an object, or never set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrePlayView {
    PrePlayOptions prePlayOptions;

    public PrePlayOptions getPrePlayOptions() {
        return prePlayOptions;
    }

    public void setPrePlayOptions(PrePlayOptions prePlayOptions) {
        this.prePlayOptions = prePlayOptions;
    }
}
