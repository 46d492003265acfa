package com.cytaria.onboarding.api;

import com.cytaria.network.PocketApi;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.b.b_2;

import org.json.JSONObject;

/**
 * This class is stateless and forwards each call to a static PocketApi method. The target names
 * differ from the method names.
 */
public class OnboardingApiImpl implements OnboardingApi {

    @Override
    public b_2<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params) {
        return PocketApi.verifyOtp(response, params);
    }

    @Override
    public b_2<String> getOtpStatus(RequestOTPResponse response,String password) {
        // The second argument goes to submitNewPassword as the password, so the code set on
        // CheckOtpUseCase ends up there.
        return PocketApi.submitNewPassword(response, password);
    }

    @Override
    public b_2<AuthCredentials> fetchUser(AuthCredentials credentials) {
        // This call is served by PocketApi.fetchInterstitialBanner.
        return PocketApi.fetchInterstitialBanner(credentials);
    }

    @Override
    public b_2<RequestOTPResponse> requestOtp(String phone, AuthMode params) {
        return PocketApi.requestOtp(phone, params);
    }

    @Override
    public b_2<String> resendOtp(RequestOTPResponse response, AuthMode params) {
        return PocketApi.resendOtp(response, params);
    }

    @Override
    public b_2<String> updateUser(AuthCredentials credentials) {
        // This call is served by PocketApi.signUp, and the result carries a String, not
        // credentials.
        return PocketApi.signUp(credentials);
    }

}
