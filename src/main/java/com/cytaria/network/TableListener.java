/*
 * Callbacks that deliver table-socket events. SocketManager.setTableListener attaches one of these
 * to a table socket. Each method takes the table code first, so a single implementation can tell
 * apart events from several tables. Most payloads arrive already parsed into seed or growth entity
 * types. Tournament blind and message events also come through this interface.
 */
package com.cytaria.network;

import com.cytaria.lobby.entity.TournamentLobbyStateBlindEntity;
import com.cytaria.lobby.entity.TournamentMessageEntity;
import com.cytaria.network.entity.growth.AdjustPots;
import com.cytaria.network.entity.growth.AssignDealer;
import com.cytaria.network.entity.growth.CurrentTurn;
import com.cytaria.network.entity.growth.DisplayBets;
import com.cytaria.network.entity.growth.OpmData;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.network.entity.growth.PotWinners;
import com.cytaria.network.entity.growth.PrePlayView;
import com.cytaria.network.entity.growth.ResetSeat;
import com.cytaria.network.entity.growth.TableStats;
import com.cytaria.network.entity.growth.TurnTimer;
import com.cytaria.network.entity.seed.Cards;
import com.cytaria.network.entity.seed.PotData;
import com.cytaria.network.entity.seed.SeatsData;
import com.cytaria.network.entity.seed.Seed;
import com.cytaria.network.entity.seed.ZeroTable;

import java.util.List;

public interface TableListener {

    void onConnected(String tableCode);

    void hideSitOut(String tableCode);

    void onTerminated(String tableCode);

    void onModeratorMessage(String tableCode, String message);

    void onDisconnected(String tableCode);

    void onPong(String tableCode, String key);

    void showSitOut(String tableCode);

    void onTerminatedWithCode(String tableCode, String key);

    void onPreShowDownOption(String tableCode, String key);

    void onDealerChat(String tableCode, String text);

    /**
     * The key comes with a list of strings, not with a parsed entity.
     */
    void onHandStrength(String tableCode, String key, List<String> value);

    /**
     * Takes only a flag, while onSeatSitOut also names the seat index.
     */
    void onMarkSitOut(String tableCode, boolean flag);

    void onShowdown(String tableCode, List<SeatsData> seats);

    void showMessage(String tableCode, String key);

    void onRunItTwice(String tableCode, boolean sitIn);

    void onReset(String tableCode, List<ResetSeat> seats);

    void onPlayerFold(String tableCode, OpmData opmData);

    void onDeclareWinner(String tableCode, List<PotWinners> potWinners);

    /**
     * Passes both the old and the new id, so an implementation can move any state it has stored
     * under the old code.
     */
    void onTableIdChanged(String tableCode, String from, String to);

    void onPlayerCheck(String tableCode, OpmData opmData);

    void onSeatSitOut(String tableCode, int tableSeat, boolean flag);

    void onPostBB(String tableCode, boolean storeAddonJoin, boolean joinInNextHand);

    void onSeatsData(String tableCode, List<SeatsData> seats);

    /**
     * emptySeat and fillSeat each receive the data of one seat, while onSeatsData, onShowdown and
     * onHoleCards receive a list of seats.
     */
    void emptySeat(String tableCode, SeatsData seatsData);

    void onPotOfGoldWinner(String tableCode, PotOfGold potOfGold);

    void onPlayerMuck(String tableCode, OpmData opmData);

    /**
     * The dealer position arrives as an int parameter named sitOut.
     */
    void onDealerPosition(String tableCode, int sitOut);

    /**
     * storeAddonJoin is an int here, while onPostBB takes it as a boolean.
     */
    void onReserveSeat(String tableCode, boolean isStraddle, int storeAddonJoin);

    void onHoleCards(String tableCode, List<SeatsData> seats);

    void fillSeat(String tableCode, SeatsData seatsData);

    void onPotData(String tableCode, PotData potData);

    /**
     * Run-it-twice community cards carry an isNew flag that onCommunityCards does not have.
     */
    void onRitCommunityCards(String tableCode, Cards cards, boolean isNew);

    void onCommunityCards(String tableCode, Cards cards);

    void onTurnTimer(String tableCode, TurnTimer turnTimer);

    void onTableStats(String tableCode, TableStats tableStats);

    void onPrePlayView(String tableCode, PrePlayView prePlayView);

    void onPotOfGold(String tableCode, PotOfGold potOfGold);

    void onPlayerBet(String tableCode, OpmData opmData);

    void onDisplayBets(String tableCode, DisplayBets displayBets);

    void onCurrentTurn(String tableCode, CurrentTurn currentTurn);

    void onAssignDealer(String tableCode, AssignDealer assignDealer);

    void onAdjustPots(String tableCode, AdjustPots adjustPots);

    void onConfig(String tableCode, Seed seed);

    void onFullTableView(String tableCode, ZeroTable zeroTable);

    /**
     * The seat index is a plain int, with no seat entity attached.
     */
    void setCurrentUserSeatId(String tableCode,  int seatIndex);
    void onUserMessage(String tableCode, String userName, int seatIndex, String message);
    void showReservedSeat(String tableCode, int seatIndex,boolean closed);
    void onBlindState(String tableCode, TournamentLobbyStateBlindEntity blindEntity);
    void onTournamentMessage(String tableCode, TournamentMessageEntity messageEntity);

    void onAddOn(String tableCode, float receivedBet, float totalPayout, int seatIndex );
    /**
     * Unlike onAddOn and onReBuy, this has three extra trailing numeric values, and it has no
     * boolean.
     */
    void showTopUp(String tableCode, float receivedBet, float totalPayout, int seatIndex, int sitOutNextHand, float eventAmount, int sitOut );
    void onReBuy(String tableCode, float receivedBet, float totalPayout, int seatIndex, boolean runItTwice );
    /**
     * Unlike in onAddOn, showTopUp and onReBuy, totalPayout arrives here as a
     * String.
     */
    void onTopUp(String tableCode, float receivedBet, String totalPayout, int seatIndex, boolean runItTwice );
}
