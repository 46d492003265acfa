/*
 * Use case that fetches a user: setUser stores the credentials, and when UseCase.execute runs,
 * buildObservable hands them to the repository's fetchUser, which OnboardingApiImpl routes to
 * PocketApi.logIn. Calling execute before setUser passes null.
 */
package com.cytaria.onboarding.interactor;

import com.cytaria.onboarding.repository.OnboardingRepository;
import com.cytaria.onboarding.entity.AuthCredentials;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class FetchUserUseCase extends UseCase<AuthCredentials> {
    private final OnboardingRepository repository;

    private AuthCredentials user;

    public FetchUserUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, OnboardingRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    public void setUser(AuthCredentials credentials){
        this.user = credentials;
    }

    @Override
    public Observable<AuthCredentials> buildObservable() {
        return repository.fetchUser(user);
    }
}
