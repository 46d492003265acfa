/*
 * Callbacks for one tournament connection: parsed lobby, state and blind entities, plain-string
 * player-state and about messages, and connection lifecycle events. SocketManager.addTournament
 * hands an implementation to each TournamentSocket it creates.
 */
package com.cytaria.network;

import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;

public interface TournamentListener {

    void onLobbyReceived(TournamentLobbyEntity lobbyEntity);

    void onLobbyStateUpdated(TournamentLobbyStateEntity stateEntity);

    void onBlindStructureReceived(TournamentGameStateBlindsEntity blindsEntity);

    void onPlayerStateChanged(String errorMessage);

    void onAboutReceived(String message);

    void onConnected();

    void onDisconnected();

    void onReconnecting();

    void onTerminated();
}
