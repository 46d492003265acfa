package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.cashier.TransferPokerMoneyEntity;

import io.b.e_2;

/**
 * Has no setters, so every execute issues the same getTransferInfo request with no arguments.
 */
public class TransferMoneyUseCase extends ObservableUseCase<TransferPokerMoneyEntity> {
    private final LobbyRepository repository;

    public TransferMoneyUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<TransferPokerMoneyEntity> createObservable() {
        return repository.getTransferInfo();
    }
}
