/*
 * Turns a hand's server record (HandIdInfo) into a HandDetails object for the hand replayer.
 * buildReplayInfo first wraps every seat in a ShowdownEntry keyed by seat id and keys every
 * showdown contender by seat id. It then builds the main board and the run-it-twice board as
 * space-separated text. Finally it walks the showdown pots, turning each pot into a StreetInfo
 * with one ActionInfo per contender. The two seat-keyed maps are the state the pot loops read, so
 * both must be filled before those loops run.
 */
package com.cytaria.mapper;

import com.cytaria.customview.handreplayer.model.ActionInfo;
import com.cytaria.customview.handreplayer.model.HandDetails;
import com.cytaria.customview.handreplayer.model.ShowdownEntry;
import com.cytaria.customview.handreplayer.model.StreetInfo;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.StringUtils;
import com.cytaria.network.entity.handreplayer.HandIdInfo;
import com.cytaria.network.entity.handreplayer.HoleCards;
import com.cytaria.network.entity.handreplayer.Pot;
import com.cytaria.network.entity.handreplayer.PotContenders;
import com.cytaria.network.entity.handreplayer.Seat;
import com.cytaria.network.entity.handreplayer.ShowdownContenders;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HandReplayInfoMapper {
    /**
     * Each call builds a new HandDetails from local maps, so calls share no state. If an exception
     * is thrown partway through, the fields set before it keep their values and the rest keep
     * their defaults.
     */
    public HandDetails buildReplayInfo(HandIdInfo handIdInfo){
        HandDetails details = new HandDetails();
        try {
            String tableName = "";
            // seats holds one ShowdownEntry per seat id, and contenders holds the showdown record
            // per seat id. The pot loops look up both maps by the pot contender's seat id.
            ConcurrentHashMap<Integer, ShowdownEntry> seats = new ConcurrentHashMap<>();
            ConcurrentHashMap<Integer, ShowdownContenders> contenders = new ConcurrentHashMap<>();
            for (Seat seat : handIdInfo.getInit().getSeats()) {
                HoleCards cards = seat.getHoleCards();
                // tableName takes the cards of the last seat in list order whose hole cards are
                // face up and non-blank; if several seats qualify, the later one wins.
                if (cards != null && cards.isFront() && StringUtils.isNotBlank(cards.getCards())) {
                    tableName = cards.getCards();
                }
                ShowdownEntry ent = new ShowdownEntry();
                ent.setSeat(seat);
                seats.put(seat.getSeatId(), ent);
            }
            if (handIdInfo.getInit() != null && handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getContenders() != null) {
                for (ShowdownContenders contender : handIdInfo.getShowdown().getContenders()) {
                    // Null contenders are logged and skipped instead of being put into the map.
                    if(contender == null){
                        DebugLog.write("onHandIdInfo", "showdown contenders null!!!");
                        continue;
                    }
                    contenders.put(contender.getSeatID(), contender);
                }
            }
            details.setTableName(tableName);
            String handStr = "";
            // The board grows street by street: the turn is added only when the flop is present
            // and non-blank, and the river only when the turn is. For flop "Ah Kd 2c", turn "7s"
            // and river "9h" the result is "Ah Kd 2c 7s 9h"; a blank turn stops the board at "Ah
            // Kd 2c" even if a river exists.
            if (handIdInfo.getFlop() != null && StringUtils.isNotBlank(handIdInfo.getFlop().getCommunityCards())) {
                handStr = handIdInfo.getFlop().getCommunityCards();
                if (handIdInfo.getTurn() != null && StringUtils.isNotBlank(handIdInfo.getTurn().getCommunityCards())) {
                    handStr += " " + handIdInfo.getTurn().getCommunityCards();
                    if (handIdInfo.getRiver() != null && StringUtils.isNotBlank(handIdInfo.getRiver().getCommunityCards())) {
                        handStr += " " + handIdInfo.getRiver().getCommunityCards();
                    }
                }
            }
            details.setHandId(handStr);
            String tableName2 = "";
            // The run-it-twice board is built differently: each of its three parts is added on its
            // own when non-blank, and a space goes in only when text is already there. A lone rit
            // river "3c" gives "3c", and no rit cards give an empty string.
            if (handIdInfo.getRitFlop() != null && StringUtils.isNotBlank(handIdInfo.getRitFlop().getCommunityCards())) {
                tableName2 = handIdInfo.getRitFlop().getCommunityCards();
            }
            if (handIdInfo.getRitTurn() != null && StringUtils.isNotBlank(handIdInfo.getRitTurn().getCommunityCards())) {
                tableName2 += (tableName2.isEmpty() ? "" : " ") + handIdInfo.getRitTurn().getCommunityCards();
            }
            if (handIdInfo.getRitRiver() != null && StringUtils.isNotBlank(handIdInfo.getRitRiver().getCommunityCards())) {
                tableName2 += (tableName2.isEmpty() ? "" : " ") + handIdInfo.getRitRiver().getCommunityCards();
            }
            // The run-it-twice cards are stored in the gameType field.
            details.setGameType(tableName2);
            // Attaches each showdown contender to its seat's ShowdownEntry; the put stores the
            // same entry back under the same key.
            if (handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getContenders() != null) {
                for (ShowdownContenders contend : handIdInfo.getShowdown().getContenders()) {
                    if (contend == null) {
                        continue;
                    }
                    ShowdownEntry ent = seats.get(contend.getSeatID());
                    ent.setContenders(contend);
                    seats.put(contend.getSeatID(), ent);
                }
            }
            ArrayList<StreetInfo> streetInfos = new ArrayList<>();
            if (handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getPots() != null) {
                List<Pot> pots = handIdInfo.getShowdown().getPots();
                List<Pot> normalPots = new ArrayList<>();
                List<Pot> ritPots = new ArrayList<>();
                // Pots are split by their run-it-twice flag, and each group keeps the original pot
                // order.
                for (int i = 0; i < pots.size(); i++) {
                    Pot pot = pots.get(i);
                    if (!pot.isPotRit()) {
                        normalPots.add(pot);
                    } else {
                        ritPots.add(pot);
                    }
                }
                if (normalPots.size() > 0) {
                    for (int i = 0; i < normalPots.size(); i++) {
                        Pot pot = normalPots.get(i);
                        StreetInfo streetInfo = new StreetInfo();
                        String gap = "MainPot";
                        // For normal pots, the first pot gets the street "Summary 1" only when a
                        // side pot follows, and every later pot gets an empty street. With pot
                        // values 100 and 40 the names become "MainPot (100.0)" and "SidePot
                        // (40.0)"; a single normal pot leaves its street unset.
                        if (i == 0 && normalPots.size() > 1) {
                            streetInfo.setStreet("Summary 1");
                        }
                        if (i > 0) {
                            gap = "SidePot";
                            streetInfo.setStreet("");
                        }
                        streetInfo.setName(gap + " (" + pot.getPotValue() + ")");
                        ArrayList<ActionInfo> actions = new ArrayList<>();
                        // Each non-null pot contender becomes an ActionInfo. The seat display name
                        // goes into actionType, the amount goes into cards as "Amount(x)", and the
                        // winner flag goes into allIn. Hand strength and hole cards are set only
                        // when the seat is in the showdown contenders map, and the position name
                        // only when the seat is in seats.
                        for (int j = 0; j < pot.getContenders().size(); j++) {
                            PotContenders contend = pot.getContenders().get(j);
                            if (contend == null) continue;
                            ActionInfo info = new ActionInfo();
                            info.setActionType(seats.get(contend.getSeatId()).getSeat().getDisplayName());
                            info.setCards("Amount(" + contend.getAmount() + ")");
                            info.setAllIn(contend.isWinner());
                            if (contenders.get(contend.getSeatId()) != null) {
                                info.setNote(contenders.get(contend.getSeatId()).getHandStrength().getStrength());
                                info.setAmount(contenders.get(contend.getSeatId()).getHoleCards());
                            }
                            if (seats.get(contend.getSeatId()) != null) {
                                info.setPlayerName(seats.get(contend.getSeatId()).getSeat().getPositionName());
                            }
                            actions.add(info);
                        }
                        streetInfo.setActions(actions);
                        streetInfos.add(streetInfo);
                    }
                }
                if (ritPots.size() > 0) {
                    for (int i = 0; i < ritPots.size(); i++) {
                        Pot pot = ritPots.get(i);
                        StreetInfo streetInfo = new StreetInfo();
                        String gap = "MainPot";
                        // Run-it-twice pots always give their first entry the street "Summary 2",
                        // even when there is only one such pot.
                        if (i == 0) {
                            streetInfo.setStreet("Summary 2");
                        }
                        if (i > 0) {
                            gap = "SidePot";
                            streetInfo.setStreet("");
                        }
                        streetInfo.setName(gap + " (" + pot.getPotValue() + ")");
                        ArrayList<ActionInfo> actions = new ArrayList<>();
                        for (int j = 0; j < pot.getContenders().size(); j++) {
                            PotContenders contend = pot.getContenders().get(j);
                            if (contend == null) continue;
                            ActionInfo info = new ActionInfo();
                            info.setActionType(seats.get(contend.getSeatId()).getSeat().getDisplayName());
                            info.setCards("Amount(" + contend.getAmount() + ")");
                            info.setAllIn(contend.isWinner());
                            if (contenders.get(contend.getSeatId()) != null) {
                                // Run-it-twice rows take the second hand strength from
                                // getRitHandStrength instead of the first.
                                info.setNote(contenders.get(contend.getSeatId()).getRitHandStrength().getStrength());
                                info.setAmount(contenders.get(contend.getSeatId()).getHoleCards());
                            }
                            if (seats.get(contend.getSeatId()) != null) {
                                info.setPlayerName(seats.get(contend.getSeatId()).getSeat().getPositionName());
                            }
                            actions.add(info);
                        }
                        streetInfo.setActions(actions);
                        streetInfos.add(streetInfo);
                    }
                }
            }
            // handId ends as the hand's own id from the record, and the main board text is stored
            // in board.
            details.setStreets(streetInfos);
            details.setTimestamp(handIdInfo.getTimeStamp());
            details.setHandId(handIdInfo.getHandId());
            details.setBoard(handStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }
}
