/*
 * Holds the user fields read from a profile JSON object: id and uid, username, email and mobile
 * with their verified flags, kycStatus and referralCode. The mapper fills them only through the
 * setters and reads them only through the getters. The JSON key names therefore live in the
 * mapper, not here.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ProfileEntityDataProfile {

    public String getUsername() {
        return username;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public int getId() {
        return id;
    }

    public void setKycStatus(int kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public int getKycStatus() {
        return kycStatus;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getUid() {
        return uid;
    }

    String username;
    /**
     * id and kycStatus are ints and keep 0 when the JSON lacks them. The String fields keep null
     * and are then left out on serialization.
     */
    int id;
    String mobile;
    String email;
    boolean mobileVerified;
    boolean emailVerified;
    int kycStatus;
    String referralCode;
    String uid;
}
