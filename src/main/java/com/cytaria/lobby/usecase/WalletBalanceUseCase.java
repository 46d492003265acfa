/*
 * Use case that emits the wallet balance through the repository's getWalletBalance, which the
 * repository maps to fetchBalances rather than fetchWalletBalances.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.Scheduler;

public class WalletBalanceUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    public WalletBalanceUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<UserBalances> createObservable() {
        return repository.getWalletBalance();
    }
}
