/*
 * Use case that submits the code request for verification and emits the server's JSONObject.
 * setResponse and setParams store the RequestOTPResponse and the AuthMode; UseCase.execute then
 * calls buildObservable, which passes them to repository.submitOtp and on to PocketApi.verifyOtp.
 * The fields persist between executions and are null until set.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import org.json.JSONObject;

public class SubmitOtpUseCase extends UseCase<JSONObject> {
    private final OnboardingRepository repository;
    private AuthMode params;
    private RequestOTPResponse response;

    public SubmitOtpUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    public void setParams(AuthMode params){
        this.params=params;
    }
    public void setResponse (RequestOTPResponse response){
        this.response= response;
    }
    @Override
    public Observable<JSONObject> buildObservable() {
        return repository.submitOtp(response, params);
    }
}
