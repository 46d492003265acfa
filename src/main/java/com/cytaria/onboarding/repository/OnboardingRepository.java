/*
 * Repository contract that mirrors OnboardingApi call for call and is the path by which the use
 * cases reach the remote calls. OnboardingRepositoryImpl fulfils it by delegating to an
 * OnboardingApi.
 */
package com.cytaria.onboarding.repository;

import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;

import org.json.JSONObject;

public interface OnboardingRepository {
    Observable<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params);

    /**
     * Through OnboardingApiImpl, the code argument reaches PocketApi.submitNewPassword as the
     * password.
     */
    Observable<String> getOtpStatus(RequestOTPResponse response, String code);

    Observable<AuthCredentials> fetchUser(AuthCredentials credentials);

    Observable<RequestOTPResponse> requestOtp(String phone, AuthMode params);

    Observable<String> resendOtp(RequestOTPResponse response, AuthMode params);

    Observable<String> updateUser(AuthCredentials credentials);
}
