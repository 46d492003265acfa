package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.network.entity.profile.ProfileEntity;

import io.b.e_2;

/**
 * Has no inputs. Each execute calls getProfile afresh, so one instance can refresh the profile
 * repeatedly.
 */
public class ProfileUseCase extends ObservableUseCase<ProfileEntity> {
    private final LobbyRepository repository;

    public ProfileUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<ProfileEntity> createObservable() {
        return repository.getProfile();
    }
}
