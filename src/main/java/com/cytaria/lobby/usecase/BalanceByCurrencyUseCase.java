/*
 * Use case that loads the balance for one currency through the repository, with the currency set
 * beforehand by setCurrency.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.Scheduler;

public class BalanceByCurrencyUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    /**
     * Read when execute() builds the Observable; it is null until setCurrency is called, and that
     * null is passed on as is.
     */
    private String currency;

    public BalanceByCurrencyUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<UserBalances> createObservable() {
        return repository.getBalanceByCurrency(currency);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
