/*
 * Repository implementation that adds nothing of its own: each method passes its arguments
 * unchanged to the OnboardingApi given at construction and returns that Observable.
 * OnboardingRepositoryFactory builds it with an api taken from its provider, and the use cases
 * call it inside buildObservable.
 */
package com.cytaria.onboarding.repository;

import com.cytaria.onboarding.api.OnboardingApi;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;

import org.json.JSONObject;

public class OnboardingRepositoryImpl implements OnboardingRepository {
    /**
     * Set once in the constructor and never replaced; a null api fails only when a method is first
     * called, with NullPointerException.
     */
    private final OnboardingApi api;

    public OnboardingRepositoryImpl(OnboardingApi api) {
        this.api = api;
    }

    @Override
    public Observable<JSONObject> submitOtp(RequestOTPResponse response, AuthMode params) {
        return api.submitOtp(response, params);
    }

    @Override
    public Observable<String> getOtpStatus(RequestOTPResponse response, String code) {
        return api.getOtpStatus(response, code);
    }

    @Override
    public Observable<AuthCredentials> fetchUser(AuthCredentials credentials) {
        return api.fetchUser(credentials);
    }

    @Override
    public Observable<RequestOTPResponse> requestOtp(String phone, AuthMode authMode) {
        // The AuthMode is named authMode here but is passed through exactly like the params
        // argument of the interface.
        return api.requestOtp(phone, authMode);
    }

    @Override
    public Observable<String> resendOtp(RequestOTPResponse response, AuthMode params) {
        return api.resendOtp(response, params);
    }

    @Override
    public Observable<String> updateUser(AuthCredentials credentials) {
        return api.updateUser(credentials);
    }

}
