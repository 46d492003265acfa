/*
 * Use case that emits transfer information from the repository's getTransferInfo; it sends no
 * parameters of its own, only subscribing and delivering on the given schedulers.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;

import io.reactivex.Scheduler;

public class TransferMoneyUseCase extends ObservableUseCase<TransferPokerMoneyEntity> {
    private final LobbyRepository repository;

    public TransferMoneyUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<TransferPokerMoneyEntity> createObservable() {
        return repository.getTransferInfo();
    }
}
