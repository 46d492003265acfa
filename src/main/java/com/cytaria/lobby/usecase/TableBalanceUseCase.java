/*
 * Use case that loads the balance for a table, with the table id set by setTableId before
 * execute().
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.Scheduler;

public class TableBalanceUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    /**
     * Defaults to 0 if never set, and is forwarded as the argument of the repository's
     * getTableBalance.
     */
    private int tableId;

    public TableBalanceUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<UserBalances> createObservable() {
        return repository.getTableBalance(tableId);
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
