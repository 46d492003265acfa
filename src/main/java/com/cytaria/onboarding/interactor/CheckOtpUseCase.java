/*
 * Use case that, once given a RequestOTPResponse and a code through its setters, builds the
 * repository's getOtpStatus stream when UseCase.execute runs. The setters must be called before
 * execute, because buildObservable reads the fields at that moment; any field left unset reaches
 * the repository as null.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.RequestOTPResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class CheckOtpUseCase extends UseCase<String> {
    private final OnboardingRepository repository;

    private RequestOTPResponse response;
    String code;

    public CheckOtpUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }


    public void setResponse(RequestOTPResponse response) {
        this.response = response;
    }
    public void setCode(String code){
        this.code = code;
    }
    @Override
    public Observable<String> buildObservable() {
        return repository.getOtpStatus(response, code);
    }
}
