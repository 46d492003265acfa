/*
 * Use case that requests a one-time code for a phone number. setPhone and setParams store the
 * inputs, and UseCase.execute later builds repository.requestOtp from them, emitting the
 * RequestOTPResponse that the check, resend and submit use cases take as input. The values are
 * read at execute time, so changing them afterwards affects only later executions.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class RequestOtpUseCase extends UseCase<RequestOTPResponse> {
    private final OnboardingRepository repository;

    private AuthMode params;

    private String phone;

    public RequestOtpUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setParams(AuthMode params) {
        this.params = params;
    }

    @Override
    public Observable<RequestOTPResponse> buildObservable() {
        return repository.requestOtp(phone, params);
    }
}
