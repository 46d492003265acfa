package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.b.e_2;

public class BalanceByCurrencyUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    /**
     * Read when execute runs, so set it first. An unset value reaches getBalanceByCurrency as
     * null.
     */
    private String currency;

    public BalanceByCurrencyUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<UserBalances> createObservable() {
        return repository.getBalanceByCurrency(currency);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
