/*
 * Use case that registers the stored credentials: setUser keeps them, and UseCase.execute builds
 * repository.updateUser from them. OnboardingApiImpl sends that call to PocketApi.signUp, and the
 * stream emits a String result.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.AuthCredentials;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class UpdateUserUseCase extends UseCase<String> {
    private final OnboardingRepository repository;

    private AuthCredentials user;

    public UpdateUserUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    public void setUser(AuthCredentials user){
        this.user = user;
    }

    @Override
    public Observable<String> buildObservable() {
        return repository.updateUser(user);
    }
}
