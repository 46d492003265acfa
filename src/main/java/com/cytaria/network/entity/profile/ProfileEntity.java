/*
 * Plain holder for a profile response: status, an error string and the nested ProfileEntityData.
 * The ProfileEntity mapper fills and reads it through these setters and getters.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProfileEntity {
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stays 0 when the JSON has no "st" key.
     */
    int status;

    public void setData(ProfileEntityData data) {
        this.data = data;
    }

    ProfileEntityData data;

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    String error;


    public ProfileEntityData getData() {
        return data;
    }
}
