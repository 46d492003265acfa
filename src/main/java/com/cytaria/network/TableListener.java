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

/**
 * Callbacks for table socket events. Every callback passes the table code first, so one listener
 * can tell several tables apart.
 */
public interface TableListener {

    void onTableReady(String tableCode);

    void onTableStarted(String tableCode);

    void onTableEnded(String tableCode);

    void onTableMessage(String tableCode, String message);

    void onTableClosed(String tableCode);

    void onTableValueChanged(String tableCode, String key);

    void onTableRemoved(String tableCode);

    void onNamedValueCleared(String tableCode, String key);

    void onNamedValueSet(String tableCode, String key);

    void onTextUpdated(String tableCode, String text);

    void onStringListReceived(String tableCode, String key, List<String> value);

    void onFlagRemoved(String tableCode, boolean flag);

    void onSeatsRemoved(String tableCode, List<SeatsData> seats);

    void onStringUpdated(String tableCode, String key);

    void onBooleanUpdated(String tableCode, boolean sitIn);

    void onSeatsReset(String tableCode, List<ResetSeat> seats);

    void onOpmRemoved(String tableCode, OpmData opmData);

    void onGrowthListUpdated(String tableCode, List<PotWinners> potWinners);

    void onStringsUpdated(String tableCode, String from, String to);

    void onOpmCleared(String tableCode, OpmData opmData);

    void onSeatFlagsChanged(String tableCode, int tableSeat, boolean flag);

    void onFlagsUpdated(String tableCode, boolean storeAddonJoin, boolean joinInNextHand);

    void onSeatsListChanged(String tableCode, List<SeatsData> seats);

    void onSeatDataChanged(String tableCode, SeatsData seatsData);

    void onPotOfGoldUpdated(String tableCode, PotOfGold potOfGold);

    void onOpmUpdated(String tableCode, OpmData opmData);

    void onIntUpdated(String tableCode, int sitOut);

    /**
     * storeAddonJoin is an int here, while onFlagsUpdated takes it as a boolean.
     */
    void onFlagAndIndex(String tableCode, boolean isStraddle, int storeAddonJoin);

    void onSeatsListUpdated(String tableCode, List<SeatsData> seats);

    void onSeatsDataUpdated(String tableCode, SeatsData seatsData);

    void onPotData(String tableCode, PotData potData);

    void onCardsDealtWithFlag(String tableCode, Cards cards, boolean isNew);

    void onCardsDealt(String tableCode, Cards cards);

    void onTurnTimer(String tableCode, TurnTimer turnTimer);

    void onTableStats(String tableCode, TableStats tableStats);

    void onPrePlayView(String tableCode, PrePlayView prePlayView);

    void onPotOfGold(String tableCode, PotOfGold potOfGold);

    void onOpmData(String tableCode, OpmData opmData);

    void onBetsDisplayed(String tableCode, DisplayBets displayBets);

    void onTurnChanged(String tableCode, CurrentTurn currentTurn);

    void onDealerAssigned(String tableCode, AssignDealer assignDealer);

    void onAdjustPots(String tableCode, AdjustPots adjustPots);

    void onSeedReceived(String tableCode, Seed seed);

    void onZeroTable(String tableCode, ZeroTable zeroTable);

    void onSeatIndexChanged(String tableCode,  int seatIndex);
    void onPlayerNameChanged(String tableCode, int seatIndex,String userID, String userName);
    void onSeatStatusChanged(String tableCode, int seatIndex,boolean closed);
    void onBlindLevelChanged(String tableCode, TournamentLobbyStateBlindEntity blindEntity);
    void onTournamentMessage(String tableCode, TournamentMessageEntity messageEntity);

    void onPotUpdated(String tableCode, float receivedBet, float totalPayout, int seatIndex );
    /**
     * Seven positional arguments, with ints and floats mixed after seatIndex. Swapping two
     * arguments of the same type still compiles.
     */
    void onSeatUpdated(String tableCode, float receivedBet, float totalPayout, int seatIndex, int sitOutNextHand, float eventAmount, int sitOut );
    void onBetUpdated(String tableCode, float receivedBet, float totalPayout, int seatIndex, boolean runItTwice );
    /**
     * Unlike in onPotUpdated, onSeatUpdated and onBetUpdated, totalPayout arrives here as a
     * String.
     */
    void onActionUpdated(String tableCode, float receivedBet, String totalPayout, int seatIndex, boolean runItTwice );
}
