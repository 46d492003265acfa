package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.b.e_2;

public class TableBalanceUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    /**
     * Read when execute runs and forwarded as netzId. Set it before execute, since an unset value
     * sends 0.
     */
    private int tableId;

    public TableBalanceUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<UserBalances> createObservable() {
        return repository.getTableBalance(tableId);
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
