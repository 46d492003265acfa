package com.cytaria.listener;

import com.cytaria.cards.CardData;
import com.cytaria.cashtable.LayoutMetrics;
import com.cytaria.cashtable.PlayerList;
import com.cytaria.cashtable.RankEntry;
import com.cytaria.cashtable.TableData;
import com.cytaria.model.Table;
import com.cytaria.model2.GameStatus;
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
 * Display operations driven by ActionHandler.bindScreen. Several show methods have hide
 * counterparts that take the same parameter types.
 */
public interface ScreenController
{

    void reset();

    /**
     * Positions are float coordinates, and cards are identified by an int value, as in moveCard.
     */
    void showCardAt(float x, float y, int value);

    void animateCardTo(float x, float y, int i, float speed, int curCardIndex);

    void animateCardWithDelay(float x, float y, int i, float speed, int dealerIndex, int id);

    void moveCard(float x, float y, int value, boolean show);

    void showLabelAt(float x, String key, int index, boolean visible);

    /**
     * Takes a count and a total, while setTimerSeconds below takes only remaining seconds.
     */
    void setTimerValue(int thinkingCount, int totalThinkingTime);

    void animateChip(int totalChips, int index, float speed, int id, float cardWidth, float speed2);

    void setSeatLabel(int value, String sb, String key);

    void setSeatActive(int value, boolean b);

    void showStats(Stats stats);

    void showGameState(GameStatus newState);

    void showHand(Hand hand);

    void showPlayerList(PlayerList players);

    void showDialog(DialogState dialogModel);

    void showPot(PotModel pot);

    /**
     * Paired with hidePotWithPlayers, which takes the same pot and player list.
     */
    void showPotWithPlayers(PotModel pot, List<TableConfig> players);

    /**
     * Paired with hidePotResult, which takes the same PotResult type.
     */
    void showPotResult(PotResult potResult);

    /**
     * Parameter order is TableConfig then PotModel, the same order hidePotForPlayer uses.
     */
    void showPotForPlayer(TableConfig potModel, PotModel chips);

    /**
     * Show player details
     *
     * @param profile user profile
     */
    void showProfile(UserProfile profile);

    void setOptions(String previous, List<String> menu);

    void showTableData(TableData tableData, String failedToLoadData);

    void showPlayers(List<TableConfig> players);

    /**
     * Takes CardData, while hideCards takes a TableConfig list plus a seat and id.
     */
    void showCards(List<CardData> cards, int size, int options);

    void showCardsWithLabel(List<CardData> rendered, int average, String pog, int type, boolean key);

    void showRankings(List<RankEntry> items, String s);

    /**
     * Keyed by player key string, the same map type GameView.setPlayers receives.
     */
    void showPlayerMap(ConcurrentHashMap<String, PlayerInfo> stringPlayerInfoConcurrentHashMap);

    void setSpinner(boolean show, int value);

    void applyLayout(LayoutMetrics metrics);

    void setDelay(int delaySeconds);

    void setInteractive(boolean input);

    /**
     * Mirrors showPotWithPlayers, so callers should pass the same pot and list.
     */
    void hidePotWithPlayers(PotModel pot, List<TableConfig> players);

    void hidePotResult(PotResult potResult);

    void hidePlayer(TableConfig player);

    void hidePotForPlayer(TableConfig potModel1, PotModel pot);

    void hideProfile(UserProfile profile);

    void hideLabel(String key);

    void hidePlayers(List<TableConfig> players);

    /**
     * Differs from showCards in argument types, so the two calls are not symmetric.
     */
    void hideCards(List<TableConfig> rendered, int targetSeat, int id);

    void setMuted(boolean mute);

    /**
     * Takes a single remaining value, unlike setTimerValue, which also passes a total.
     */
    void setTimerSeconds(int timerRemaining);

    void clear();

    void selectIndex(int index);

    void highlightPlayer(TableConfig player);

    void setMessage(String errorMsg);

    void showTables(List<Table> tables);

    void removePlayer(TableConfig player);

    void showError(String message);

    void removePlayers(List<TableConfig> players);

    void setHighlight(boolean highlight);

    void markFolded(TableConfig player);

    void setSubtitle(String message);

    void markPlayers(List<TableConfig> players);

    void showToast(String message);

    void showWarning(String message);

    void showInfo(String message);

    void dismissAll();

    void refresh();

    void restore();
}
