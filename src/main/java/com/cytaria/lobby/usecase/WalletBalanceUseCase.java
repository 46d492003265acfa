package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.b.e_2;

/**
 * Goes through getWalletBalance, while ChipBalanceUseCase uses getChipBalance, so pick the class
 * by the balance needed.
 */
public class WalletBalanceUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    public WalletBalanceUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<UserBalances> createObservable() {
        return repository.getWalletBalance();
    }
}
