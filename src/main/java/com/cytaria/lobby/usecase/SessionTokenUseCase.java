package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;

import io.b.e_2;

/**
 * Emits the token as a String from getSessionToken, and each execute requests it again.
 */
public class SessionTokenUseCase extends ObservableUseCase<String> {
    private final LobbyRepository repository;

    public SessionTokenUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<String> createObservable() {
        return repository.getSessionToken();
    }
}
