/*
 * Builds the list of HandSummary sections the hand replayer shows: one per street and one or two
 * for the showdown. buildSections keys seats and showdown contenders by seat id. It then adds
 * PreFlop, Flop, Turn and River sections in that order, each only if the street before it was
 * added, using buildActions for the rows and formatPots for the pot text. A dealers set is shared
 * by every buildActions call for one hand, so street order decides which row first marks each
 * player. The showdown section lists every pot contender, and a second showdown section follows
 * when run-it-twice pots exist.
 */
package com.cytaria.mapper;

import com.cytaria.customview.handreplayer.model.HandSummary;
import com.cytaria.customview.handreplayer.model.PlayerInfo;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.helper.StringUtils;
import com.cytaria.network.entity.handreplayer.Actions;
import com.cytaria.network.entity.handreplayer.Flop;
import com.cytaria.network.entity.handreplayer.HandIdInfo;
import com.cytaria.network.entity.handreplayer.HandStrength;
import com.cytaria.network.entity.handreplayer.HoleCards;
import com.cytaria.network.entity.handreplayer.Pot;
import com.cytaria.network.entity.handreplayer.PotContenders;
import com.cytaria.network.entity.handreplayer.PreFlop;
import com.cytaria.network.entity.handreplayer.River;
import com.cytaria.network.entity.handreplayer.Seat;
import com.cytaria.network.entity.handreplayer.Showdown;
import com.cytaria.network.entity.handreplayer.ShowdownContenders;
import com.cytaria.network.entity.handreplayer.Turn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HandReplaySectionMapper {

    /**
     * Maps a server action key to a label and appends the amount when it is positive, using Java
     * float-to-text. ("raise", 12.5f) gives "Raises 12.5", and ("check", 0f) gives "Checks ". An
     * unknown key has no label, so ("straddle", 2f) gives just "2.0". Matching is exact and
     * case-sensitive, and a null action makes the switch throw NullPointerException.
     */
    private String formatAction(String action, float value) {
        String actionData = "";
        switch (action) {
            case "check":
                actionData = "Checks ";
                break;
            case "smallBlind":
                actionData = "Post SB ";
                break;
            case "bigBlind":
                actionData = "Post BB ";
                break;
            case "call":
                actionData = "Calls ";
                break;
            case "bet":
                actionData = "Bets ";
                break;
            case "raise":
                actionData = "Raises ";
                break;
            case "fold":
                actionData = "Folds ";
                break;
            case "allin":
                actionData = "All in ";
                break;
            default:
                break;
        }
        if (value > 0) {
            actionData += value;
        }
        return actionData;
    }

    /**
     * Lists pot values, the first as the main pot and each later one as a side pot on its own
     * line. [100.0, 40.0, 15.0] gives "Main Pot: 100.0\nSide Pot: 40.0\nSide Pot: 15.0", and a
     * null or empty list gives an empty string.
     */
    private String formatPots(List<Float> pots) {
        String str = "";
        if (pots != null && pots.size() != 0) {
            for (int i = 0; i < pots.size(); i++) {
                if (i == 0) {
                    str = "Main Pot: " + pots.get(i);
                } else {
                    str += "\nSide Pot: " + pots.get(i);
                }
            }
        }
        return str;
    }

    /**
     * Turns one street's actions into PlayerInfo rows in their given order. handId is stored on
     * every row and also picks where the stack comes from. Every action's seat id must be in
     * seats. dealers is read and extended here, so its contents carry over between streets of the
     * same hand.
     */
    private ArrayList<PlayerInfo> buildActions(String handId, List<Actions> actions, ConcurrentHashMap<Integer, Seat> seats, HashSet<String> dealers) {
        ArrayList<PlayerInfo> players = new ArrayList<>();
        if (actions == null)
            return players;
        for (int i = 0; i < actions.size(); i++) {
            Actions act = actions.get(i);
            PlayerInfo player = new PlayerInfo();
            player.setId(handId);
            player.setName(seats.get(act.getSeatID()).getPositionName());
            player.setPosition(seats.get(act.getSeatID()).getDisplayName());
            // Only the exact key "preflop" shows the seat's starting stack, formatted by
            // NumberFormatter. Other streets show the stack carried on the action itself,
            // unformatted and in brackets.
            if(handId.contentEquals("preflop")) {
                player.setStack("[" + NumberFormatter.format(seats.get(act.getSeatID()).getStackSize()) + "]");
            } else {
                player.setStack("[" + act.getStackSize() + "]");
            }
            player.setAction(formatAction(act.getAction(), act.getAmount()));
            // only the first action of each player in the hand is flagged
            if(dealers.contains(seats.get(act.getSeatID()).getDisplayName())){
                player.setDealer(false);
            } else {
                // Players are keyed by display name, so two seats with the same display name count
                // as one player here.
                dealers.add(seats.get(act.getSeatID()).getDisplayName());
                player.setDealer(true);
            }
            players.add(player);
        }
        return players;
    }

    /**
     * Each call returns a new list, and the seat, contender and dealer collections are local to
     * the call. Nothing is built unless the init record and its seats are present.
     */
    public ArrayList<HandSummary> buildSections(HandIdInfo handIdInfo) {
        HashSet<String> dealers = new HashSet<>();
        ConcurrentHashMap<Integer, Seat> seats = new ConcurrentHashMap<>();
        ConcurrentHashMap<Integer, ShowdownContenders> contenders = new ConcurrentHashMap<>();
        ArrayList<HandSummary> summaries = new ArrayList<>();
        try {
            dealers.clear();
            seats.clear();
            String tableName = "";
            if (handIdInfo.getInit() != null && handIdInfo.getInit().getSeats() != null) {
                for (Seat seat : handIdInfo.getInit().getSeats()) {
                    HoleCards cards = seat.getHoleCards();
                    // tableName ends as the cards of the last seat with face-up, non-blank hole
                    // cards, and only the PreFlop section shows it.
                    if (cards != null && cards.isFront() && StringUtils.isNotBlank(cards.getCards())) {
                        tableName = cards.getCards();
                    }
                    seats.put(seat.getSeatId(), seat);
                }
                if (handIdInfo.getInit() != null && handIdInfo.getShowdown() != null && handIdInfo.getShowdown().getContenders() != null) {
                    for (ShowdownContenders contender : handIdInfo.getShowdown().getContenders()) {
                        contenders.put(contender.getSeatID(), contender);
                    }
                }
                PreFlop preFlop = handIdInfo.getPreFlop();
                // The street sections nest: PreFlop needs at least one action, Flop needs PreFlop,
                // Turn needs Flop and River needs Turn, so a missing street hides every later one.
                // Each section puts its pot text in gameType. Flop, Turn and River put only that
                // street's own community cards in tableName.
                if (preFlop != null && preFlop.getActions() != null && preFlop.getActions().size() > 0) {
                    HandSummary hs = new HandSummary();
                    hs.setHandId("PreFlop");
                    hs.setGameType(formatPots(preFlop.getPotAdjust().getMoneyPots()));
                    hs.setTableName(tableName);
                    hs.setPlayers(buildActions("preflop", preFlop.getActions(), seats, dealers));
                    summaries.add(hs);
                    Flop flop = handIdInfo.getFlop();
                    if (flop != null) {
                        hs = new HandSummary();
                        hs.setHandId("Flop");
                        hs.setGameType(formatPots(flop.getPotAdjust().getMoneyPots()));
                        hs.setTableName(flop.getCommunityCards());
                        // The lowercase keys passed to buildActions differ from the section
                        // titles, and only "preflop" changes the stack shown.
                        hs.setPlayers(buildActions("flop", flop.getActions(), seats, dealers));
                        summaries.add(hs);
                        Turn turn = handIdInfo.getTurn();
                        if (turn != null) {
                            hs = new HandSummary();
                            hs.setHandId("Turn");
                            hs.setGameType(formatPots(turn.getPotAdjust().getMoneyPots()));
                            hs.setTableName(turn.getCommunityCards());
                            hs.setPlayers(buildActions("turn", turn.getActions(), seats, dealers));
                            summaries.add(hs);
                            River river = handIdInfo.getRiver();
                            if (river != null) {
                                hs = new HandSummary();
                                hs.setHandId("River");
                                hs.setGameType(formatPots(river.getPotAdjust().getMoneyPots()));
                                hs.setTableName(river.getCommunityCards());
                                hs.setPlayers(buildActions("river", river.getActions(), seats, dealers));
                                summaries.add(hs);
                            }
                        }
                    }
                }
                // The showdown sections do not depend on the street sections; they are built
                // whenever a showdown record exists.
                Showdown showdown = handIdInfo.getShowdown();
                if (showdown != null) {
                    // tableName2 is the full main board, such as "Ah Kd 2c 7s 9h". Each later
                    // street is read only when the earlier street object exists.
                    String tableName2 = "";
                    if (handIdInfo.getFlop() != null) {
                        if (StringUtils.isNotBlank(handIdInfo.getFlop().getCommunityCards())) {
                            tableName2 += handIdInfo.getFlop().getCommunityCards();
                        }
                        if (handIdInfo.getTurn() != null) {
                            if (StringUtils.isNotBlank(handIdInfo.getTurn().getCommunityCards())) {
                                tableName2 += " " + handIdInfo.getTurn().getCommunityCards();
                            }
                            if (handIdInfo.getRiver() != null) {
                                if (StringUtils.isNotBlank(handIdInfo.getRiver().getCommunityCards())) {
                                    tableName2 += " " + handIdInfo.getRiver().getCommunityCards();
                                }
                            }
                        }
                    }
                    // tableName3 joins the non-blank run-it-twice parts with single spaces; for
                    // example, rit turn "5d" and rit river "3c" give "5d 3c".
                    String tableName3 = "";
                    if (handIdInfo.getRitFlop() != null) {
                        if (StringUtils.isNotBlank(handIdInfo.getRitFlop().getCommunityCards())) {
                            tableName3 += handIdInfo.getRitFlop().getCommunityCards();
                        }
                    }
                    if (handIdInfo.getRitTurn() != null) {
                        if (StringUtils.isNotBlank(handIdInfo.getRitTurn().getCommunityCards())) {
                            if (StringUtils.isNotBlank(tableName3)) {
                                tableName3 += " ";
                            }
                            tableName3 += handIdInfo.getRitTurn().getCommunityCards();
                        }
                    }
                    if (handIdInfo.getRitRiver() != null) {
                        if (StringUtils.isNotBlank(handIdInfo.getRitRiver().getCommunityCards())) {
                            if (StringUtils.isNotBlank(tableName3)) {
                                tableName3 += " ";
                            }
                            tableName3 += handIdInfo.getRitRiver().getCommunityCards();
                        }
                    }
                    // the second board keeps the leading cards of the first one
                    if(StringUtils.isNotBlank(tableName3)){
                        // With main board "Ah Kd 2c 7s 9h" (14 characters) and second board "5d
                        // 3c" (5 characters), the first 9 characters "Ah Kd 2c " are kept, giving
                        // "Ah Kd 2c 5d 3c". With only "3c" the result is "Ah Kd 2c 7s 3c". If the
                        // second board is longer than the first, substring throws and the outer
                        // catch returns the sections built so far.
                        tableName3 = tableName2.substring(0, (tableName2.length() - tableName3.length())) + tableName3;
                    }
                    HandSummary hs = new HandSummary();
                    hs.setHandId("Showdown");
                    hs.setTableName(tableName2);
                    ArrayList<Pot> normalPots = new ArrayList<>();
                    ArrayList<Pot> ritPots = new ArrayList<>();
                    // Pots are split by their run-it-twice flag, and each group keeps its original
                    // order; the first showdown section covers the pots without the flag.
                    for (int i = 0; i < showdown.getPots().size(); i++) {
                        Pot pot = showdown.getPots().get(i);
                        if (pot.isPotRit()) {
                            ritPots.add(pot);
                        } else {
                            normalPots.add(pot);
                        }
                    }
                    ArrayList<Float> pots = new ArrayList<>();
                    ArrayList<PlayerInfo> players = new ArrayList<>();
                    // Each pot contender becomes one row, so a player in several pots appears once
                    // per pot. A row shows the contender's amount with a leading "+" and the
                    // winner flag. For seats in the showdown contenders map it also shows the hole
                    // cards, stored in avatarUrl, and the hand strength, stored in cards when
                    // present.
                    for (int i = 0; i < normalPots.size(); i++) {
                        Pot pot = normalPots.get(i);
                        pots.add(pot.getPotValue());
                        for (int j = 0; j < pot.getContenders().size(); j++) {
                            PotContenders contend = pot.getContenders().get(j);
                            PlayerInfo info = new PlayerInfo();
                            info.setDealer(false);
                            info.setPosition(seats.get(contend.getSeatId()).getDisplayName());
                            info.setName(seats.get(contend.getSeatId()).getPositionName());
                            info.setStack("+" + contend.getAmount());
                            info.setWinner(contend.isWinner());
                            if(contenders.get(contend.getSeatId())!= null ){
                                info.setAvatarUrl(contenders.get(contend.getSeatId()).getHoleCards());
                                HandStrength handStrength = contenders.get(contend.getSeatId()).getHandStrength();
                                if (handStrength != null) {
                                    info.setCards(handStrength.getStrength());
                                }
                            }
                            info.setId("showdown");
                            players.add(info);
                        }
                    }
                    // The pot values collected above become the section's gameType text, such as
                    // "Main Pot: 100.0\nSide Pot: 40.0".
                    hs.setGameType(formatPots(pots));
                    hs.setPlayers(players);
                    summaries.add(hs);
                    // The second showdown section appears only when run-it-twice pots exist. It
                    // shows the merged second board and reads each contender's second hand
                    // strength.
                    if (ritPots.size() > 0) {
                        hs = new HandSummary();
                        hs.setHandId("Showdown 2");
                        hs.setTableName(tableName3);
                        pots = new ArrayList<>();
                        players = new ArrayList<>();
                        for (int i = 0; i < ritPots.size(); i++) {
                            Pot pot = ritPots.get(i);
                            pots.add(pot.getPotValue());
                            for (int j = 0; j < pot.getContenders().size(); j++) {
                                PotContenders contend = pot.getContenders().get(j);
                                PlayerInfo info = new PlayerInfo();
                                info.setDealer(false);
                                info.setPosition(seats.get(contend.getSeatId()).getDisplayName());
                                info.setName(seats.get(contend.getSeatId()).getPositionName());
                                info.setStack("+" + contend.getAmount());
                                info.setWinner(contend.isWinner());
                                if(contenders.get(contend.getSeatId())!= null ){
                                    info.setAvatarUrl(contenders.get(contend.getSeatId()).getHoleCards());
                                    HandStrength handStrength = contenders.get(contend.getSeatId()).getRitHandStrength();
                                    if (handStrength != null) {
                                        info.setCards(handStrength.getStrength());
                                    }
                                }
                                info.setId("showdown");
                                players.add(info);
                            }
                        }
                        hs.setGameType(formatPots(pots));
                        hs.setPlayers(players);
                        summaries.add(hs);
                    }
                }
            }
        } catch (Exception e) {

        }
        // The catch above swallows any exception, so callers get the sections added before a
        // failure, which may be an empty list.
        return summaries;
    }

}
