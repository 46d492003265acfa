/*
 * Holds the parsed profile and balances sections. Either one stays null when its key is missing or
 * its JSON value is not an object, because the nested mappers return null in that case.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProfileEntityData {
    ProfileEntityDataProfile profile;
    UserBalances balances;

    public ProfileEntityDataProfile getProfile() {
        return profile;
    }

    public void setProfile(ProfileEntityDataProfile profile) {
        this.profile = profile;
    }

    public void setBalances(UserBalances balances) {
        this.balances = balances;
    }


    public UserBalances getBalances() {
        return balances;
    }
}
