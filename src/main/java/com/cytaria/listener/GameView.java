package com.cytaria.listener;

import com.cytaria.n.orientation.OrientationLock;
import com.cytaria.ui.replayer.ReplayerListener;
import com.cytaria.player.PlayerActionListener;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.TableConfig;
import com.cytaria.settings.MenuAction;
import com.cytaria.settings.MenuListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Combines the replayer, player-action and menu listener contracts. The redeclared methods below
 * must keep the inherited signatures.
 */
public interface GameView extends
        ReplayerListener, PlayerActionListener, MenuListener {
    @Override
    void onReplay(String tabletitle, boolean currentgame, String handid);

    void setOrientationLock(OrientationLock aLockScreen);

    void showTitle(String tabletitle);

    /**
     * Player-level methods are keyed by a player key string, and table-level methods by table
     * title.
     */
    void setPlayerChips(String playerKey, float playerChips, boolean b);

    void setPlayerIndex(String playerKey, int playerIndex, boolean b);

    @Override
    void onAction(String tabletitle, MenuAction action, int rebuyamount, boolean autoRebuy);

    void setPlayerInfo(final String playerKey, PlayerInfo info);

    void setTableConfig(String tabletitle, TableConfig tableConfig, float defaultRaiseAmount);

    void setPlayerState(String playerKey, String state, int time);

    @Override
    void onPlayerAction(String playerKey, String action, int playerIndex, float raiseAmount);

    void setPlayerStatus(String playerKey, String message, String allin);

    /**
     * Takes the same ConcurrentHashMap type as ScreenController.showPlayerMap, so a map can pass
     * straight through.
     */
    void setPlayers(String tabletitle, ConcurrentHashMap<String, PlayerInfo> playerMap);

    void setPlayerActive(String playerKey, boolean b);

    void setPlayerOptions(String playerKey, boolean show, boolean showHand);

    /**
     * permittedCards and requiredCount are separate arrays, and selectedCards is a single string.
     */
    void setCardSelection(String[] permittedCards, boolean[] requiredCount, String selectedCards);

    void updatePot(String tabletitle, float localPotChips, boolean b);

    void updateCount(String tabletitle, int count, boolean fromStartGameRound);

    /**
     * Takes a PlayerInfo keyed by player key, like setPlayerInfo. Both methods are declared
     * separately.
     */
    void updatePlayerInfo(String playerKey, PlayerInfo playerInfo);

    void updateStatus(String tabletitle, String message, String allin);

    void updateFlag(String tabletitle, boolean b);

    void showMessage(String s);

    void setMessageVisible(String tabletitle, boolean b);

    void hideMessage(String tabletitle);

    void showDialogMessage(String title, String body);

    void refresh();
}
