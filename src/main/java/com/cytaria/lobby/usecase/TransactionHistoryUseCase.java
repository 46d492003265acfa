/*
 * Use case that loads the transaction history between two dates, which must be set through the
 * setters before execute() builds the request.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.TransactionHistory;

import io.reactivex.Scheduler;

import java.util.ArrayList;

public class TransactionHistoryUseCase extends ObservableUseCase<ArrayList<TransactionHistory>> {
    private final LobbyRepository repository;

    /**
     * Both are plain strings passed to the repository unchanged; either stays null if its setter
     * is never called, and both are read only when execute() runs.
     */
    private String startDate;
    private String endDate;

    public TransactionHistoryUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<ArrayList<TransactionHistory>> createObservable() {
        return repository.getTransactionHistory(startDate, endDate);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
