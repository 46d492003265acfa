/*
 * Gathers every action a player can raise at a table into one contract for the host. By extending
 * the replayer, bet-panel and hamburger-menu listeners, it lets a single implementer also receive
 * those widgets' callbacks. All but three methods name their table by id first, so one host can
 * serve several tables at once.
 */
package com.cytaria.listener;

import com.cytaria.model2.BetPanel;
import com.cytaria.n.orientation.OrientationLock;
import com.cytaria.ui.replayer.ReplayerListener;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;
import com.cytaria.settings.HamburgerMenu;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What a player does at a table, handed to the host; tables are addressed by their connection id.
 */
public interface GameView extends
        ReplayerListener, BetPanel.BetActionListener, HamburgerMenu.MenuListener {
    void onStatsRequested(String tableId);

    void onImBack(String tableId, boolean isTournament);

    /**
     * Takes a ConcurrentHashMap, so the host may read the seated players while another thread is
     * still changing the map.
     */
    void onSeatedPlayers(String tableId, ConcurrentHashMap<String, PlayerInfo> players);

    void onNoteSaved(String tableId, PlayerInfo player);

    void onNoteDeleted(String tableId, PlayerInfo player);

    void onAddOnAmount(String tableId, float amount, boolean confirmed);

    void onRebuyAmount(String tableId, float amount, boolean confirmed);

    /** take: true to take the seat, false when its buy-in was cancelled. */
    void onSeatRequest(String tableId, int seatId, boolean take);

    void onBuyIn(String tableId, TableConfig seat, float amount);

    void onRebuy(String tableId, boolean accepted, boolean isAuto);

    void onAddOn(String tableId, boolean accepted);

    void onChat(String tableId, String message, int seatId);

    void onTournamentInfoRequested(String tableId, String tournamentId, String tournamentInfo);

    void onBlindStructureRequested(String tableId, String tournamentId, String tournamentInfo);

    void onSitOut(String tableId, int seatId, boolean sitOut);

    void onRefresh(String tableId);

    void onPostBigBlind(String tableId, boolean post);

    void onRunItTwice(String tableId);

    void onLeaveSeatButton(String tableId, String text);

    /**
     * This method and the two below carry no table id, so they act on the host as a whole rather
     * than on one table.
     */
    void onMenuOpened();

    void onSettingsChanged(String[] names, boolean[] states, String messageId);

    /**
     * The lock is one of OrientationLock's three values.
     */
    void onRotationModeChanged(OrientationLock lock);
}
