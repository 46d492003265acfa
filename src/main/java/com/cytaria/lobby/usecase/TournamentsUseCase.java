package com.cytaria.lobby.usecase;

import com.cytaria.lobby.repository.LobbyRepository;
import com.cytaria.lobby.entity.TournamentGameEntity;

import io.b.e_2;

import java.util.ArrayList;

/**
 * Has no inputs. Each execute requests the tournament list again through getTournaments, with no
 * reuse of earlier results.
 */
public class TournamentsUseCase extends ObservableUseCase<ArrayList<TournamentGameEntity>> {
    private final LobbyRepository repository;

    public TournamentsUseCase(e_2 subscribeScheduler, e_2 observeScheduler, LobbyRepository repository) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public io.b.b_2<ArrayList<TournamentGameEntity>> createObservable() {
        return repository.getTournaments();
    }
}
