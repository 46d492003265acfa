package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.GameListingEntity;

import io.b.e_2;

/**
 * Has no inputs. Every execute calls getLobbyInfo afresh and adds another observer to the shared
 * container until dispose.
 */
public class LobbyInfoUseCase extends ObservableUseCase<GameListingEntity> {
    private final LobbyRepository repository;

    public LobbyInfoUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<GameListingEntity> createObservable() {
        return repository.getLobbyInfo();
    }
}
