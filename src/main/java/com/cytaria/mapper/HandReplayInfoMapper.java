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

/**
 * Builds a single HandDetails with the board strings and one StreetInfo per showdown pot.
 */
public class HandReplayInfoMapper {
    /**
     * Exceptions are printed and the partly filled details are returned. Table info and seats are
     * dereferenced without checks.
     */
    public HandDetails buildReplayInfo(HandIdInfo handIdInfo){
        HandDetails details = new HandDetails();
        try {
            // Ends up as the last shown, non-blank hole cards among the seats.
            String tableName = "";
            ConcurrentHashMap<Integer, ShowdownEntry> seats = new ConcurrentHashMap<>();
            ConcurrentHashMap<Integer, ShowdownContenders> contenders = new ConcurrentHashMap<>();
            for (Seat seat : handIdInfo.getTableInfo().getSeats()) {
                HoleCards cards = seat.getHoleCards();
                if (cards != null && cards.isShown() && StringUtils.isNotBlank(cards.getCards())) {
                    tableName = cards.getCards();
                }
                ShowdownEntry ent = new ShowdownEntry();
                ent.setSeat(seat);
                seats.put(seat.getSeatId(), ent);
            }
            if (handIdInfo.getTableInfo() != null && handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getContenders() != null) {
                for (ShowdownContenders contender : handIdInfo.getShowdown().getContenders()) {
                    if(contender == null){
                        DebugLog.write("onHandIdInfo", "showdown contenders null!!!");
                    }
                    contenders.put(contender.getSeatId(), contender);
                }
            }
            details.setTableName(tableName);
            String handStr = "";
            // Each later card group is added only when the earlier one is present and non-blank.
            if (handIdInfo.getFlop() != null && StringUtils.isNotBlank(handIdInfo.getFlop().getCards())) {
                handStr = handIdInfo.getFlop().getCards();
                if (handIdInfo.getTurn() != null && StringUtils.isNotBlank(handIdInfo.getTurn().getCards())) {
                    handStr += " " + handIdInfo.getTurn().getCards();
                    if (handIdInfo.getRiver() != null && StringUtils.isNotBlank(handIdInfo.getRiver().getCards())) {
                        handStr += " " + handIdInfo.getRiver().getCards();
                    }
                }
            }
            details.setHandId(handStr);
            // Joins the second-run board with spaces only between non-empty parts. For example, a
            // blank second flop, turn "c6" and river "c7" give "c6 c7".
            String tableName2 = "";
            if (handIdInfo.getSecondFlop() != null && StringUtils.isNotBlank(handIdInfo.getSecondFlop().getCards())) {
                tableName2 = handIdInfo.getSecondFlop().getCards();
            }
            if (handIdInfo.getSecondTurn() != null && StringUtils.isNotBlank(handIdInfo.getSecondTurn().getCards())) {
                tableName2 += (tableName2.isEmpty() ? "" : " ") + handIdInfo.getSecondTurn().getCards();
            }
            if (handIdInfo.getSecondRiver() != null && StringUtils.isNotBlank(handIdInfo.getSecondRiver().getCards())) {
                tableName2 += (tableName2.isEmpty() ? "" : " ") + handIdInfo.getSecondRiver().getCards();
            }
            details.setGameType(tableName2);
            // Every contender's seat id must map to a seat, or ent is null and setContenders
            // throws.
            if (handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getContenders() != null) {
                for (ShowdownContenders contend : handIdInfo.getShowdown().getContenders()) {
                    ShowdownEntry ent = seats.get(contend.getSeatId());
                    ent.setContenders(contend);
                    seats.put(contend.getSeatId(), ent);
                }
            }
            ArrayList<StreetInfo> streetInfos = new ArrayList<>();
            if (handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getPots() != null) {
                List<Pot> pots = handIdInfo.getShowdown().getPots();
                List<Pot> normalPots = new ArrayList<>();
                List<Pot> ritPots = new ArrayList<>();
                // The split keeps source order within each group.
                for (int i = 0; i < pots.size(); i++) {
                    Pot pot = pots.get(i);
                    if (!pot.isSecondRun()) {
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
                        // "Summary 1" heads the first pot only when there are several normal pots.
                        // The second run's first pot always gets "Summary 2". Later pots get an
                        // empty street and the "SidePot" name, e.g. "SidePot (40.0)".
                        if (i == 0 && normalPots.size() > 1) {
                            streetInfo.setStreet("Summary 1");
                        }
                        if (i > 0) {
                            gap = "SidePot";
                            streetInfo.setStreet("");
                        }
                        streetInfo.setName(gap + " (" + pot.getAmount() + ")");
                        ArrayList<ActionInfo> actions = new ArrayList<>();
                        for (int j = 0; j < pot.getContenders().size(); j++) {
                            PotContenders contend = pot.getContenders().get(j);
                            ActionInfo info = new ActionInfo();
                            // Fields are reused: action type holds the player id, cards the amount
                            // text, all-in the winner flag, note the hand strength, and amount the
                            // shown cards. seats must hold every contender's seat id.
                            info.setActionType(seats.get(contend.getSeatId()).getSeat().getPlayerId());
                            info.setCards("Amount(" + contend.getAmount() + ")");
                            info.setAllIn(contend.isWinner());
                            if (contenders.get(contend.getSeatId()) != null) {
                                // Every contender in the map must have a non-null hand strength.
                                info.setNote(contenders.get(contend.getSeatId()).getHandStrength().getDescription());
                                info.setAmount(contenders.get(contend.getSeatId()).getCards());
                            }
                            if (seats.get(contend.getSeatId()) != null) {
                                info.setPlayerName(seats.get(contend.getSeatId()).getSeat().getPlayerName());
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
                        if (i == 0) {
                            streetInfo.setStreet("Summary 2");
                        }
                        if (i > 0) {
                            gap = "SidePot";
                            streetInfo.setStreet("");
                        }
                        streetInfo.setName(gap + " (" + pot.getAmount() + ")");
                        ArrayList<ActionInfo> actions = new ArrayList<>();
                        for (int j = 0; j < pot.getContenders().size(); j++) {
                            PotContenders contend = pot.getContenders().get(j);
                            ActionInfo info = new ActionInfo();
                            info.setActionType(seats.get(contend.getSeatId()).getSeat().getPlayerId());
                            info.setCards("Amount(" + contend.getAmount() + ")");
                            info.setAllIn(contend.isWinner());
                            if (contenders.get(contend.getSeatId()) != null) {
                                // The second run reads getSecondHandStrength instead.
                                info.setNote(contenders.get(contend.getSeatId()).getSecondHandStrength().getDescription());
                                info.setAmount(contenders.get(contend.getSeatId()).getCards());
                            }
                            if (seats.get(contend.getSeatId()) != null) {
                                info.setPlayerName(seats.get(contend.getSeatId()).getSeat().getPlayerName());
                            }
                            actions.add(info);
                        }
                        streetInfo.setActions(actions);
                        streetInfos.add(streetInfo);
                    }
                }
            }
            details.setStreets(streetInfos);
            // These top-level fields are set last, so an earlier exception leaves them unset.
            details.setTimestamp(handIdInfo.getTimestamp());
            details.setHandId(handIdInfo.getTableInfo().getHandInfo().getHandId());
            details.setRake(handIdInfo.getTableInfo().getHandInfo().getRake());
            details.setBoard(handIdInfo.getBoard());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }
}
