/*
 * Use case that asks for the code to be sent again, using the RequestOTPResponse from an earlier
 * request and an AuthMode. Both setters should be called before UseCase.execute, which reads the
 * fields then and subscribes to repository.resendOtp. The stored values persist, so a second
 * execute resends with the same inputs.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ResendOtpUseCase extends UseCase<String> {
    private final OnboardingRepository repository;

    private RequestOTPResponse response;
    private AuthMode params;

    public ResendOtpUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    public void setParams(AuthMode params) {
        this.params = params;
    }
    public void setResponse(RequestOTPResponse response){
        this.response = response;
    }

    @Override
    public Observable<String> buildObservable() {
        return repository.resendOtp(response, params);
    }
}
