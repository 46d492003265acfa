/*
 * Use case that emits the tournament list from the repository; each execute() builds a new request
 * and adds its observer to the subscriptions that dispose() cancels.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.TournamentGameEntity;

import io.reactivex.Scheduler;

import java.util.ArrayList;

public class TournamentsUseCase extends ObservableUseCase<ArrayList<TournamentGameEntity>> {
    private final LobbyRepository repository;

    public TournamentsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<ArrayList<TournamentGameEntity>> createObservable() {
        return repository.getTournaments();
    }
}
