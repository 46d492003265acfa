/*
 * Stateless adapter that fulfils OnboardingApi by forwarding each call unchanged to a static
 * PocketApi method and returning that Observable as is.
 */
package com.cytaria.onboarding.api;

import com.cytaria.network.PocketApi;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;

import org.json.JSONObject;

public class OnboardingApiImpl implements OnboardingApi {

    @Override
    public Observable<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params) {
        // submitOtp maps to PocketApi.verifyOtp.
        return PocketApi.verifyOtp(response, params);
    }

    @Override
    public Observable<String> getOtpStatus(RequestOTPResponse response,String password) {
        // getOtpStatus sends its string to PocketApi.submitNewPassword, so whatever the caller
        // passes as the code is used as the new password.
        return PocketApi.submitNewPassword(response, password);
    }

    @Override
    public Observable<AuthCredentials> fetchUser(AuthCredentials credentials) {
        // fetchUser maps to PocketApi.logIn, and updateUser below maps to PocketApi.signUp.
        return PocketApi.logIn(credentials);
    }

    @Override
    public Observable<RequestOTPResponse> requestOtp(String phone, AuthMode params) {
        return PocketApi.requestOtp(phone, params);
    }

    @Override
    public Observable<String> resendOtp(RequestOTPResponse response, AuthMode params) {
        return PocketApi.resendOtp(response, params);
    }

    @Override
    public Observable<String> updateUser(AuthCredentials credentials) {
        return PocketApi.signUp(credentials);
    }

}
