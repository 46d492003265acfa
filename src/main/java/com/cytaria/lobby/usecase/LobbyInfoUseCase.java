/*
 * Use case that emits the lobby's game listing; it adds nothing beyond scheduling and disposal, so
 * the data and any error come unchanged from the repository.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.GameListingEntity;

import io.reactivex.Scheduler;

public class LobbyInfoUseCase extends ObservableUseCase<GameListingEntity> {
    private final LobbyRepository repository;

    public LobbyInfoUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<GameListingEntity> createObservable() {
        return repository.getLobbyInfo();
    }
}
