package com.cytaria.onboarding.repository;

import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.b.b_2;

import org.json.JSONObject;

/**
 * This interface has the same six calls and types as OnboardingApi. The use cases depend on this
 * interface, not on the api.
 */
public interface OnboardingRepository {
    b_2<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params);

    b_2<String> getOtpStatus(RequestOTPResponse response, String code);

    b_2<AuthCredentials> fetchUser(AuthCredentials credentials);

    b_2<RequestOTPResponse> requestOtp(String phone, AuthMode params);

    b_2<String> resendOtp(RequestOTPResponse response, AuthMode params);

    b_2<String> updateUser(AuthCredentials credentials);
}
