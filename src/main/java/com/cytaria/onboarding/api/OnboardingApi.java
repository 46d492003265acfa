/*
 * Declares the six remote onboarding calls, each returning an RxJava Observable. OnboardingApiImpl
 * forwards them to PocketApi, and OnboardingRepositoryImpl wraps an instance of this interface for
 * the use cases.
 */
package com.cytaria.onboarding.api;

import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface OnboardingApi {
    Observable<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params);

    /**
     * OnboardingApiImpl passes the second argument to PocketApi.submitNewPassword as the password.
     */
    Observable<String> getOtpStatus(RequestOTPResponse response, String code);

    Observable<AuthCredentials> fetchUser(AuthCredentials credentials);

    Observable<RequestOTPResponse> requestOtp(String phone, AuthMode params);

    Observable<String> resendOtp(RequestOTPResponse response, AuthMode params);

    Observable<String> updateUser(AuthCredentials credentials);
}
