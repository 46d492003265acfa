package com.cytaria.network;

import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;

/**
 * Events for one tournament. SocketManager.addTournament gives each TournamentSocket its own
 * listener.
 */
public interface TournamentListener {

    void onLobbyUpdated(TournamentLobbyEntity lobbyEntity);

    void onLobbyStateUpdated(TournamentLobbyStateEntity stateEntity);

    void onBlindsUpdated(TournamentGameStateBlindsEntity blindsEntity);

    void onTournamentError(String errorMessage);

    void onShutdown(String message);

    void onPlayerJoined();

    void onPlayerLeft();

    void onTournamentStarted();

    void onTournamentEnded();
}
