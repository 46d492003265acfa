/*
 * Use case that emits the session token string from the repository, on the subscribe and observe
 * schedulers supplied at construction.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;

import io.reactivex.Scheduler;

public class SessionTokenUseCase extends ObservableUseCase<String> {
    private final LobbyRepository repository;

    public SessionTokenUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<String> createObservable() {
        return repository.getSessionToken();
    }
}
