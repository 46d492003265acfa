/*
 * Callbacks raised by LobbySocket: connection lifecycle, the server's shutdown reason, the parsed
 * lobby listing, opened-table ids, and the tournament ids currently in the playing state.
 */
package com.cytaria.network;

import com.cytaria.lobby.entity.GameListingEntity;

import java.util.HashSet;
import java.util.List;

public interface LobbyListener {

    void onConnected();

    void onDisconnected();

    void onReconnecting();

    void onTerminated();

    void onKillReason(String reason);

    void onKilled();

    void onSyncListing(GameListingEntity gameListingEntity);

    void onOpenedTablesSynced(List<String> data);

    void onPlayingTablesChanged(HashSet<String> playingTables);
}
