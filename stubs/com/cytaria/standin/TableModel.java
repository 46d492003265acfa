/*
 * Stand-in for the game server's state of one table (not part of the app): the seats with their
 * players, stacks and bets, the dealer button and blinds, a shuffled deck dealt to the seats and
 * the board, the turn and the pot; and the JSON views of it that the table socket sends.
 */
package com.cytaria.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TableModel {

    public static final class Seat {
        public String userId;
        public String userName;
        public float stack;
        public float bet;
        public boolean fold;
        public boolean sitOut;
        public boolean acted;
        public final List<String> cards = new ArrayList<>();

        public boolean inHand() {
            return userId != null && !fold && !cards.isEmpty();
        }
    }

    public final String id;
    public final String name;
    public final float smallBlind;
    public final float bigBlind;
    public final Seat[] seats;
    public final List<String> board = new ArrayList<>();
    public float pot;
    public int dealer = -1;
    /** The seat to act, or -1 between hands. */
    public int turn = -1;
    public int hands;
    private final List<String> deck = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public TableModel(String id, String name, int maxSeats, float smallBlind, float bigBlind) {
        this.id = id;
        this.name = name;
        this.smallBlind = smallBlind;
        this.bigBlind = bigBlind;
        seats = new Seat[maxSeats];
        for (int i = 0; i < maxSeats; i++) {
            seats[i] = new Seat();
        }
    }

    public float minBuyIn() {
        return bigBlind * 20;
    }

    public float maxBuyIn() {
        return bigBlind * 100;
    }

    /** The seat of a player, or -1. */
    public synchronized int seatOf(String userId) {
        for (int i = 0; i < seats.length; i++) {
            if (userId != null && userId.equals(seats[i].userId)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized void sit(int seatId, String userId, String userName, float buyIn) {
        Seat seat = seats[seatId];
        seat.userId = userId;
        seat.userName = userName;
        seat.stack = buyIn;
    }

    /** The player leaves the seat, folding a hand in play. */
    public synchronized void leave(int seatId) {
        if (turn == seatId) {
            act(seatId, "fold", 0);
        }
        Seat seat = seats[seatId];
        seat.userId = null;
        seat.userName = null;
        seat.stack = 0;
        seat.bet = 0;
        seat.cards.clear();
    }

    public synchronized void sitOut(int seatId, boolean sitOut) {
        seats[seatId].sitOut = sitOut;
    }

    /** Deals a new hand when two players can play: button, blinds, two cards each. */
    public synchronized boolean startHand() {
        List<Integer> players = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            Seat seat = seats[i];
            seat.cards.clear();
            seat.bet = 0;
            seat.fold = false;
            seat.acted = false;
            if (seat.userId != null && !seat.sitOut && seat.stack > 0) {
                players.add(i);
            }
        }
        board.clear();
        pot = 0;
        turn = -1;
        if (players.size() < 2) {
            return false;
        }
        hands++;
        deck.clear();
        for (char suit : "shdc".toCharArray()) {
            for (char rank : "23456789TJQKA".toCharArray()) {
                deck.add("" + rank + suit);
            }
        }
        Collections.shuffle(deck, random);
        dealer = next(dealer, players);
        int small = players.size() == 2 ? dealer : next(dealer, players);
        int big = next(small, players);
        put(small, smallBlind);
        put(big, bigBlind);
        for (int round = 0; round < 2; round++) {
            for (int i : players) {
                seats[i].cards.add(deck.remove(0));
            }
        }
        turn = next(big, players);
        return true;
    }

    /**
     * A player's action in turn: fold, check, call, bet or raise (to the given total bet of the
     * street), allin. Ends the street or the hand when the betting is done. False when it is not
     * the seat's turn or the action is not allowed.
     */
    public synchronized boolean act(int seatId, String action, float amount) {
        if (seatId != turn) {
            return false;
        }
        Seat seat = seats[seatId];
        float toCall = highestBet() - seat.bet;
        switch (action) {
            case "fold":
                seat.fold = true;
                break;
            case "check":
                if (toCall > 0) {
                    return false;
                }
                break;
            case "call":
                put(seatId, toCall);
                break;
            case "bet":
            case "raise":
                if (amount - seat.bet < toCall || amount - seat.bet > seat.stack) {
                    return false;
                }
                put(seatId, amount - seat.bet);
                break;
            case "allin":
                put(seatId, seat.stack);
                break;
            default:
                return false;
        }
        seat.acted = true;
        List<Integer> live = live();
        if (live.size() == 1) {
            collect();
            seats[live.get(0)].stack += pot;
            turn = -1;
            return true;
        }
        float highest = highestBet();
        for (int i : live) {
            if (seats[i].stack > 0 && (!seats[i].acted || seats[i].bet < highest)) {
                turn = next(seatId, live);
                while (seats[turn].stack == 0) {
                    turn = next(turn, live);
                }
                return true;
            }
        }
        nextStreet(live);
        return true;
    }

    private void nextStreet(List<Integer> live) {
        collect();
        if (board.size() == 5) {
            turn = -1; // showdown
            return;
        }
        deck.remove(0); // burn
        for (int n = board.isEmpty() ? 3 : 1; n > 0; n--) {
            board.add(deck.remove(0));
        }
        turn = next(dealer, live);
    }

    private void collect() {
        for (Seat seat : seats) {
            pot += seat.bet;
            seat.bet = 0;
            seat.acted = false;
        }
    }

    private void put(int seatId, float amount) {
        Seat seat = seats[seatId];
        amount = Math.min(amount, seat.stack);
        seat.stack -= amount;
        seat.bet += amount;
    }

    public synchronized float highestBet() {
        float highest = 0;
        for (Seat seat : seats) {
            highest = Math.max(highest, seat.bet);
        }
        return highest;
    }

    public synchronized List<Integer> live() {
        List<Integer> live = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            if (seats[i].inHand()) {
                live.add(i);
            }
        }
        return live;
    }

    /** The first of the given seats after the given one, round the table. */
    private int next(int after, List<Integer> among) {
        for (int i = 1; i <= seats.length; i++) {
            int seat = (after + i + seats.length) % seats.length;
            if (among.contains(seat)) {
                return seat;
            }
        }
        return -1;
    }

    // ---- JSON views, keyed as the client's entity mappers read them ----

    public synchronized JSONObject seed() throws JSONException {
        return new JSONObject().put("id", id).put("name", name).put("roomName", name)
                .put("gameType", "texas_holdem").put("maxSeats", seats.length)
                .put("sb", smallBlind).put("bb", bigBlind).put("ante", 0)
                .put("minBuyIn", minBuyIn()).put("maxBuyIn", maxBuyIn())
                .put("isres", false).put("isTournament", false);
    }

    /** A seat as the given user sees it: only one's own cards face up. */
    public synchronized JSONObject seat(int seatId, String viewer) throws JSONException {
        Seat seat = seats[seatId];
        boolean own = seat.userId != null && seat.userId.equals(viewer);
        return new JSONObject().put("seatId", seatId)
                .put("userId", seat.userId == null ? "" : seat.userId)
                .put("userName", seat.userName == null ? "" : seat.userName)
                .put("stackSize", seat.stack).put("betAmount", seat.bet).put("fold", seat.fold)
                .put("reserve", false).put("cardsCount", seat.cards.size())
                .put("seatStatus", seat.userId == null ? "EMPTY" : seat.sitOut ? "SITOUT" : "ACTIVE")
                .put("holeCards", cards(own ? seat.cards : Collections.<String>emptyList(), seat.cards.size(), own, null));
    }

    public synchronized JSONObject seats(String viewer) throws JSONException {
        JSONObject all = new JSONObject();
        for (int i = 0; i < seats.length; i++) {
            all.put(String.valueOf(i), seat(i, viewer));
        }
        return all;
    }

    static JSONObject cards(List<String> cards, int count, boolean front, String street) throws JSONException {
        return new JSONObject().put("cards", String.join(" ", cards)).put("count", count)
                .put("front", front).putOpt("street", street);
    }

    public synchronized JSONObject boardData() throws JSONException {
        JSONArray pots = new JSONArray().put(new JSONObject().put("value", pot));
        String street = board.size() == 3 ? "flop" : board.size() == 4 ? "turn" : board.size() == 5 ? "river" : null;
        JSONObject boardData = new JSONObject().put("dealerPos", dealer)
                .put("potData", new JSONObject().put("totalPot", pot).put("moneyPots", pots))
                .put("communityCards", cards(board, board.size(), true, street));
        if (turn >= 0) {
            boardData.put("currentTurn", new JSONObject().put("seatId", turn).put("timerType", "normal")
                    .put("timeRemaining", 15).put("totalTurnTime", 15));
        }
        return boardData;
    }

    /** The play options of the seat to act: fold, check or call, bet or raise, with the limits. */
    public synchronized JSONObject playOptions() throws JSONException {
        Seat seat = seats[turn];
        float toCall = Math.min(highestBet() - seat.bet, seat.stack);
        float min = Math.min(highestBet() + Math.max(bigBlind, highestBet()) , seat.stack + seat.bet);
        String raise = highestBet() > 0 ? "raise" : "bet";
        JSONArray buttons = new JSONArray()
                .put(new JSONObject().put("an", "fold").put("amnt", 0).put("bt", "Fold"))
                .put(toCall > 0 ? new JSONObject().put("an", "call").put("amnt", toCall).put("bt", "Call")
                        : new JSONObject().put("an", "check").put("amnt", 0).put("bt", "Check"))
                .put(new JSONObject().put("an", raise).put("amnt", min).put("bt", raise.equals("bet") ? "Bet" : "Raise"));
        return new JSONObject().put("mainActionBtns", buttons)
                .put("slider", new JSONObject().put("minValue", min).put("maxValue", seat.stack + seat.bet).put("betQuantum", bigBlind))
                .put("inputBox", new JSONObject().put("minValue", min).put("maxValue", seat.stack + seat.bet));
    }

    /** The whole table as one user sees it (the updateView event fullTableView). */
    public synchronized JSONObject fullTableView(String viewer) throws JSONException {
        JSONObject view = new JSONObject().put("event", "fullTableView").put("seed", seed())
                .put("seatsData", seats(viewer)).put("boardData", boardData());
        int seatId = seatOf(viewer);
        return view.put("currentUser", new JSONObject().put("seatId", seatId)
                .put("userId", viewer == null ? "" : viewer).put("isRit", false).put("isShow", false).put("isMuck", false));
    }
}
