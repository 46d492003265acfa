/*
 * Use case that emits the user's profile from the repository; like the other parameterless use
 * cases, it needs only execute() with a non-null observer and dispose() once the caller is done.
 */
package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.ProfileEntity;

import io.reactivex.Scheduler;

public class ProfileUseCase extends ObservableUseCase<ProfileEntity> {
    private final LobbyRepository repository;

    public ProfileUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<ProfileEntity> createObservable() {
        return repository.getProfile();
    }
}
