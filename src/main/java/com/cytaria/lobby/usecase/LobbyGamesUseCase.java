/*
 * Use case that emits the list of cash tables from the repository, subscribing on one scheduler
 * and delivering on the other; each execute() call asks the repository again.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.CashTableEntity;

import io.reactivex.Scheduler;

import java.util.ArrayList;

public class LobbyGamesUseCase extends ObservableUseCase<ArrayList<CashTableEntity>> {
    private final LobbyRepository repository;

    public LobbyGamesUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<ArrayList<CashTableEntity>> createObservable() {
        return repository.getLobbyGames();
    }
}
