/*
 * Use case that fetches deposit data for a user id and a currency, both set through setters before
 * execute() is called.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.cashier.DepositDataEntity;

import io.reactivex.Scheduler;

public class DepositDataUseCase extends ObservableUseCase<DepositDataEntity> {
    private final LobbyRepository repository;

    /**
     * Defaults to 0 if never set, and is passed to the repository as the cashierId argument.
     */
    private int userId;

    /**
     * Null until set; read at each execute(), so later setter calls affect only later
     * subscriptions.
     */
    private String currency;

    public DepositDataUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<DepositDataEntity> createObservable() {
        return repository.getDepositData(userId, currency);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
