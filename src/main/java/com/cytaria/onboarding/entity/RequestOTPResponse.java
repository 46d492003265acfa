package com.cytaria.onboarding.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The server's answer to an OTP request ("d" of signup_otp / otp_fp): the token that the later
 * verify, resend and password calls send back. The mobile number and the code the user typed are
 * kept on it between those calls.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class RequestOTPResponse {

    String signupToken;
    String fpToken;
    String mobile;
    String otp;
    String error;

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public String getFpToken() {
        return fpToken;
    }

    public void setFpToken(String fpToken) {
        this.fpToken = fpToken;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
