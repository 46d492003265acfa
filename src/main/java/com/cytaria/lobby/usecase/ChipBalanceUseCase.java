/*
 * Use case with no parameters that emits the chip balance from the repository on the schedulers
 * given to its constructor; callers subscribe through execute() and release through dispose().
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.UserBalances;

import io.reactivex.Scheduler;

public class ChipBalanceUseCase extends ObservableUseCase<UserBalances> {
    private final LobbyRepository repository;

    public ChipBalanceUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<UserBalances> createObservable() {
        return repository.getChipBalance();
    }
}
