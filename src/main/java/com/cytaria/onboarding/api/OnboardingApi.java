package com.cytaria.onboarding.api;

import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.b.b_2;

import org.json.JSONObject;

/**
 * Each call returns a b_2 of its result. OnboardingRepository repeats these six signatures, so a
 * change here has to be made there too.
 */
public interface OnboardingApi {
    b_2<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params);

    b_2<String> getOtpStatus(RequestOTPResponse response, String code);

    b_2<AuthCredentials> fetchUser(AuthCredentials credentials);

    b_2<RequestOTPResponse> requestOtp(String phone, AuthMode params);

    b_2<String> resendOtp(RequestOTPResponse response, AuthMode params);

    b_2<String> updateUser(AuthCredentials credentials);
}
