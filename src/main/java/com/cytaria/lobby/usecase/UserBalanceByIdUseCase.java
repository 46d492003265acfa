/*
 * Use case that loads one balance by id, with the id set through setBalanceId before execute().
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.Scheduler;

public class UserBalanceByIdUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    /**
     * Defaults to 0 if never set, and is passed to getBalanceById, which the repository maps to
     * the by-id API lookup.
     */
    private int balanceId;

    public UserBalanceByIdUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<UserBalances> createObservable() {
        return repository.getBalanceById(balanceId);
    }

    public void setBalanceId(int balanceId) {
        this.balanceId = balanceId;
    }
}
