/*
 * Declares the display calls that one table view must answer: seat, pot, card, chat, tournament
 * and connection updates, pushed in from its table's server messages and from its host. Only
 * onPlayerAction carries a table id, because each implementer already stands for a single table.
 * ActionHandler.onTableAttached hands such a view to its host, which then calls it directly.
 */
package com.cytaria.listener;

import com.cytaria.cards.CardData;
import com.cytaria.cashtable.LayoutMetrics;
import com.cytaria.cashtable.PlayerList;
import com.cytaria.cashtable.RankEntry;
import com.cytaria.cashtable.TableData;
import com.cytaria.model.Player;
import com.cytaria.model.Table;
import com.cytaria.model2.CurrentTurn;
import com.cytaria.model2.Hand;
import com.cytaria.popup.DialogState;
import com.cytaria.pot.PotModel;
import com.cytaria.potwinner.PotResult;
import com.cytaria.profile.UserProfile;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;
import com.cytaria.stats.Stats;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A table view as its screen and host drive it: what the table's server sends, turned into
 * display calls.
 */
public interface ScreenController
{
    void resize(int width, int height);

    /**
     * Counterpart of showConnectionLost further down.
     */
    void hideConnectionLost();

    void onMttAddOn(float amount, float value, int position);

    void onShowRebuyPopup(float amount, float y, int seatId, float chips, int position);

    void onShowAddOnPopup(float amount, float y, int seatId, float chips, int position, int leftTime);

    void onMttRebuy(float buyInAmount, float stackStartValue, int gameId, boolean toRebuy);

    void onSeatAmountUpdate(float amount, String action, int seatId, boolean flag);

    void onSeatValueUpdate(int id, int value);

    void onShowChipStack(int seatId, int userId, float amount, int position, float x, float y);

    void onChatMessage(int seatId, String userName, String message);

    void markOtherPlayerSitout(int seatId, boolean isSitout);

    void onTimerUpdate(Stats stats);

    void onCurrentTurn(CurrentTurn config);

    void onPrePlay(Hand hand);

    void onUserStats(PlayerList userStats);

    void onTournamentInfo(TableData tournamentInfo, String statusName);

    void onBlindUpdate(LayoutMetrics metrics);

    void onTournamentMessage(DialogState status);

    /**
     * initPot takes the pot alone, while addPot and adjustPots below also take the list of seat
     * configs.
     */
    void initPot(PotModel pot);

    void addPot(PotModel pot, List<TableConfig> configs);

    void onPotOfGoldUpdate(PotResult results);

    void onPlayerBet(TableConfig config, PotModel pot);

    /**
     * Takes a UserProfile, the same type ActionHandler passes when a table is attached, updated or
     * removed; onTableReset below takes one too.
     */
    void onTableConfigUpdate(UserProfile tableConfig);

    void onPlayerAction(String tableId, String action, int seatId, float value);

    void onHandStrength(String handStrength, List<String> cards);

    void onSeatsUpdate(List<TableConfig> configs);

    void onCommunityCardsDealt(List<CardData> configs, int dealerSeatId, String dealerId, int sbAmount, boolean isStraddle);

    void onCommunityCards(List<CardData> cardConfigs, int b, int c);

    void onBlindStructure(List<RankEntry> blindConfigs, String currencySymbol);

    /**
     * Takes the same map shape, keyed by String, that GameView.onSeatedPlayers hands to the host.
     */
    void onUserNotesFetched(ConcurrentHashMap<String, PlayerInfo> newNotes);

    void reserveSeat(boolean reserveMode, int seatId);

    void onCurrentUserSeatAssigned(int seatId);

    void showPostBlind(boolean mode);

    void adjustPots(PotModel pot, List<TableConfig> configs);

    void onPotWinners(PotResult results);

    void fillSeat(TableConfig workingSeatConfig);

    void onPlayerCheck(TableConfig config, PotModel pot);

    void onTableReset(UserProfile tableConfig);

    void onPing(String roundsText);

    void onHoleCards(List<TableConfig> configs);

    void onDealBoard(List<TableConfig> configs, int b, int c);

    void showRitButton(boolean visible);

    void moveDealerTo(int seatId);

    /**
     * onSitOut and onSitIn take no seat id, unlike markOtherPlayerSitout, which names the seat it
     * changes.
     */
    void onSitOut();

    /**
     * setEmptySeat works from a seat number, and emptySeat below from a whole TableConfig.
     */
    void setEmptySeat(int seatId);

    void emptySeat(TableConfig config);

    void showModeratorMessage(String message);

    void onWinners(List<Table> configs);

    void onPlayerFold(TableConfig config);

    void onChatNotice(String message);

    /**
     * onHandReset, onHoleCards and onShowdown each take the full list of seat configs rather than
     * a single seat.
     */
    void onHandReset(List<TableConfig> configs);

    void onSitOutChecked(boolean show);

    void onFoldRequest(TableConfig config);

    void showLeaveSeatButton(String message);

    void onShowdown(List<TableConfig> configs);

    void onUserNoteDeleted(String userId);

    void onUserNotesAdded(String userId);

    void onTableTerminated(String data);

    void showConnectionLost();

    void onSitIn();

    void onTableHidden();
}
