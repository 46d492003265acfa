/*
 * Stand-in for the game server's state of one table (not part of the app): the seats with their
 * players, reservations, stacks and bets, the dealer button and blinds, a shuffled deck dealt to the
 * seats and the board, the turns, no-limit betting with its minimum raise, the main and side pots,
 * and the showdown that gives each pot to its best hand; and the JSON views of it that the table
 * socket sends.
 */
package com.cytaria.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TableModel {

    public static final class Seat {
        public String userId;
        public String userName;
        public float stack;
        /** This street's bet, and all that the seat put in this hand. */
        public float bet;
        public float committed;
        public boolean fold;
        public boolean sitOut;
        public boolean acted;
        /** Held for a player who has not bought in yet. */
        public boolean reserved;
        public boolean autoPostBB;
        /** Sat down while a hand was played: sits the next hand out unless posting the big blind. */
        public boolean waitBB;
        public boolean runItTwice;
        /** The player's pre-showdown settings: show the hole cards, muck a losing hand. */
        public boolean show;
        public boolean muck;
        /** All that the player bought in for at this seat. */
        public float boughtIn;
        public final List<String> cards = new ArrayList<>();

        public boolean inHand() {
            return userId != null && !fold && !cards.isEmpty();
        }

        boolean canAct() {
            return inHand() && stack > 0;
        }
    }

    /** A pot's share won by a seat; hand is null when the pot was not contested. */
    public static final class Award {
        public final int potIndex;
        public final int seatId;
        public final float amount;
        public final HandEvaluator.Hand hand;
        /** 0: the board, 1: the second board of a hand run twice. */
        public final int run;

        Award(int potIndex, int seatId, float amount, HandEvaluator.Hand hand, int run) {
            this.potIndex = potIndex;
            this.seatId = seatId;
            this.amount = amount;
            this.hand = hand;
            this.run = run;
        }
    }

    public final String id;
    public final String name;
    /** The blinds; a tournament's clock raises them with its level. */
    public float smallBlind;
    public float bigBlind;
    public final Seat[] seats;
    public final List<String> board = new ArrayList<>();
    /** The second board when the hand is run twice, else empty. */
    public final List<String> ritBoard = new ArrayList<>();
    /** What the pots hold from the streets before this one. */
    public float pot;
    public int dealer = -1;
    /** The seat to act, or -1 between hands. */
    public int turn = -1;
    public int hands;
    /** A tournament table's blind level ({smallBlind, bigBlind, ante}); null at a cash table. */
    public JSONObject blindLevel;
    /** Seconds a player has to act, and when the turn began (ms). */
    public int turnTime = 15;
    public long turnStart;
    /** The pots of the hand that ended last, each split among its winners. */
    public final List<Award> awards = new ArrayList<>();
    /** What each seat's bet put into the pots when the last street ended, and what of it came back uncalled. */
    public final float[] collected;
    public final float[] returned;
    /** The size of the last full bet or raise of the street: the least a raise adds. */
    private float lastRaise;
    private final List<String> deck = new ArrayList<>();
    /** Cards to put on top of the next shuffled deck, in dealing order (hole cards round the table, then the board with its burns). */
    public final List<String> stacked = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public TableModel(String id, String name, int maxSeats, float smallBlind, float bigBlind) {
        this.id = id;
        this.name = name;
        this.smallBlind = smallBlind;
        this.bigBlind = bigBlind;
        seats = new Seat[maxSeats];
        collected = new float[maxSeats];
        returned = new float[maxSeats];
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

    /** The chips a seat holds: its stack, with what it has put into the hand in play. */
    public float chips(int seatId) {
        return seats[seatId].stack + (turn < 0 ? 0 : seats[seatId].committed);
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
        seat.boughtIn = buyIn;
        seat.reserved = false;
    }

    /** Holds an empty seat for a player until the buy-in; false when taken or already seated. */
    public synchronized boolean reserve(int seatId, String userId, String userName) {
        if (seatId < 0 || seatId >= seats.length || seats[seatId].userId != null || seatOf(userId) >= 0) {
            return false;
        }
        sit(seatId, userId, userName, 0);
        seats[seatId].reserved = true;
        return true;
    }

    /**
     * Buys chips for a player's reserved seat, or tops up a stack between hands, within the
     * table's minimum and maximum buy-in. Null when done (or, when only checking, allowed), else why not.
     */
    public synchronized String buyIn(int seatId, String userId, float amount, boolean check) {
        Seat seat = seatId < 0 || seatId >= seats.length ? null : seats[seatId];
        if (seat == null || !userId.equals(seat.userId)) {
            return "Take a seat first";
        }
        if (seat.inHand()) {
            return "Wait for the hand to end";
        }
        if (seat.stack + amount < minBuyIn() || seat.stack + amount > maxBuyIn() || amount <= 0) {
            return "Buy in between " + minBuyIn() + " and " + maxBuyIn();
        }
        if (!check) {
            seat.waitBB = seat.stack == 0 && turn >= 0;
            seat.stack += amount;
            seat.boughtIn += amount;
            seat.reserved = false;
        }
        return null;
    }

    /** The player leaves the seat, folding a hand in play; the stack left is cashed out. */
    public synchronized float leave(int seatId) {
        Seat seat = seats[seatId];
        if (seat.inHand() && turn >= 0) {
            fold(seatId);
        }
        float stack = seat.stack;
        seat.userId = null;
        seat.userName = null;
        seat.stack = 0;
        seat.boughtIn = 0;
        seat.reserved = false;
        seat.sitOut = false;
        seat.cards.clear();
        return stack;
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
            seat.committed = 0;
            seat.fold = false;
            seat.acted = false;
            if (seat.userId != null && !seat.sitOut && seat.stack > 0 && !(seat.waitBB && !seat.autoPostBB)) {
                players.add(i);
            }
            seat.waitBB = false;
        }
        board.clear();
        ritBoard.clear();
        pot = 0;
        turn = -1;
        if (players.size() < 2) {
            return false;
        }
        hands++;
        awards.clear();
        deck.clear();
        for (char suit : "SHDC".toCharArray()) {
            for (char rank : "23456789TJQKA".toCharArray()) {
                deck.add("" + rank + suit);
            }
        }
        Collections.shuffle(deck, random);
        deck.removeAll(stacked);
        deck.addAll(0, stacked);
        stacked.clear();
        dealer = next(dealer, players);
        int small = players.size() == 2 ? dealer : next(dealer, players);
        int big = next(small, players);
        put(small, smallBlind);
        put(big, bigBlind);
        lastRaise = bigBlind;
        for (int round = 0; round < 2; round++) {
            for (int i : players) {
                seats[i].cards.add(deck.remove(0));
            }
        }
        turn = big;
        advance(big);
        return true;
    }

    /**
     * A player's action in turn: fold, check, call, bet or raise (to the given total bet of the
     * street), allin. Ends the street or the hand when the betting is done. False when it is not
     * the seat's turn or the action is not allowed.
     */
    public synchronized boolean act(int seatId, String action, float amount) {
        if (seatId != turn || turn < 0) {
            return false;
        }
        Seat seat = seats[seatId];
        float highest = highestBet();
        float toCall = highest - seat.bet;
        switch (action) {
            case "fold":
                return fold(seatId);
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
                if (amount < seat.stack + seat.bet && (amount < highest + lastRaise || amount > seat.stack + seat.bet)) {
                    return false;
                }
                raiseTo(seatId, amount);
                break;
            case "allin":
                raiseTo(seatId, seat.stack + seat.bet);
                break;
            default:
                return false;
        }
        seat.acted = true;
        advance(seatId);
        return true;
    }

    private void raiseTo(int seatId, float amount) {
        float highest = highestBet();
        put(seatId, Math.min(amount, seats[seatId].stack + seats[seatId].bet) - seats[seatId].bet);
        lastRaise = Math.max(lastRaise, seats[seatId].bet - highest);
    }

    /** Folds a seat, in turn or not (a player who leaves); the last one left wins. */
    private boolean fold(int seatId) {
        seats[seatId].fold = true;
        if (live().size() == 1) {
            endRound();
        } else if (turn == seatId) {
            advance(seatId);
        }
        return true;
    }

    private boolean bettingDone() {
        float highest = highestBet();
        int canAct = 0;
        for (int i : live()) {
            if (seats[i].canAct()) {
                canAct++;
                if (!seats[i].acted || seats[i].bet < highest) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The next seat to act after the given one, or the street ends. */
    private void advance(int seatId) {
        List<Integer> live = live();
        if (!bettingDone()) {
            turn = next(seatId, live);
            while (!seats[turn].canAct()) {
                turn = next(turn, live);
            }
            return;
        }
        endRound();
    }

    /**
     * Ends the betting of a street: the bets go to the pots, the next street is dealt, or all of
     * the board when no more than one player can still bet, then the showdown.
     */
    private void endRound() {
        collect();
        List<Integer> live = live();
        int canAct = 0;
        for (int i : live) {
            canAct += seats[i].canAct() ? 1 : 0;
        }
        turn = -1;
        if (live.size() == 1) {
            showdown(live);
            return;
        }
        boolean runOut = canAct < 2;
        boolean twice = runOut && board.size() < 5;
        for (int i : live) {
            twice &= seats[i].runItTwice;
        }
        if (twice) {
            ritBoard.addAll(board);
        }
        do {
            if (board.size() == 5) {
                showdown(live);
                return;
            }
            deal(board);
            if (twice) {
                deal(ritBoard);
            }
        } while (runOut);
        for (int i : live) {
            seats[i].acted = false;
        }
        lastRaise = bigBlind;
        turn = next(dealer, live);
        while (!seats[turn].canAct()) {
            turn = next(turn, live);
        }
    }

    private void deal(List<String> cards) {
        deck.remove(0); // burn
        for (int n = cards.isEmpty() ? 3 : 1; n > 0; n--) {
            cards.add(deck.remove(0));
        }
    }

    /** Bets go to the pots; the part of a bet that nobody called goes back. */
    private void collect() {
        int top = -1;
        float second = 0;
        for (int i = 0; i < seats.length; i++) {
            if (top < 0 || seats[i].bet > seats[top].bet) {
                second = top < 0 ? 0 : Math.max(second, seats[top].bet);
                top = i;
            } else {
                second = Math.max(second, seats[i].bet);
            }
        }
        float uncalled = seats[top].bet - second;
        java.util.Arrays.fill(returned, 0);
        returned[top] = uncalled;
        seats[top].bet -= uncalled;
        seats[top].committed -= uncalled;
        seats[top].stack += uncalled;
        for (int i = 0; i < seats.length; i++) {
            collected[i] = seats[i].bet;
            pot += seats[i].bet;
            seats[i].bet = 0;
        }
    }

    /**
     * The pots from what each seat put in: the main pot and a side pot for each all-in amount, as
     * [amount, eligible seat, eligible seat, ...].
     */
    public synchronized List<float[]> pots() {
        TreeSet<Float> levels = new TreeSet<>();
        for (int i : live()) {
            levels.add(seats[i].committed - seats[i].bet);
        }
        List<float[]> pots = new ArrayList<>();
        float below = 0;
        for (float level : levels) {
            float amount = 0;
            List<Integer> eligible = new ArrayList<>();
            for (int i = 0; i < seats.length; i++) {
                float in = seats[i].committed - seats[i].bet;
                amount += Math.max(0, Math.min(in, level) - below)
                        + (level == levels.last() ? Math.max(0, in - level) : 0);
                if (seats[i].inHand() && in >= level) {
                    eligible.add(i);
                }
            }
            float[] pot = new float[eligible.size() + 1];
            pot[0] = amount;
            for (int k = 0; k < eligible.size(); k++) {
                pot[k + 1] = eligible.get(k);
            }
            if (amount > 0) {
                pots.add(pot);
            }
            below = level;
        }
        return pots;
    }

    /** Gives each pot to the best hand among its players (split on a tie; halves on two boards). */
    private void showdown(List<Integer> live) {
        awards.clear();
        List<float[]> pots = pots();
        List<List<String>> boards = new ArrayList<>();
        boards.add(board);
        if (!ritBoard.isEmpty()) {
            boards.add(ritBoard);
        }
        for (int p = 0; p < pots.size(); p++) {
            float[] pot = pots.get(p);
            for (int run = 0; run < boards.size(); run++) {
                List<Integer> winners = new ArrayList<>();
                List<HandEvaluator.Hand> hands = new ArrayList<>();
                long best = -1;
                for (int k = 1; k < pot.length; k++) {
                    int seatId = (int) pot[k];
                    HandEvaluator.Hand hand = null;
                    long score = 0;
                    if (live.size() > 1) {
                        List<String> cards = new ArrayList<>(seats[seatId].cards);
                        cards.addAll(boards.get(run));
                        hand = HandEvaluator.best(cards);
                        score = hand.score;
                    }
                    if (score > best) {
                        winners.clear();
                        hands.clear();
                        best = score;
                    }
                    if (score == best) {
                        winners.add(seatId);
                        hands.add(hand);
                    }
                }
                float share = pot[0] / boards.size();
                // whole chips to each winner, the odd ones to the first
                float each = (float) Math.floor(share / winners.size());
                float odd = share - each * winners.size();
                for (int w = 0; w < winners.size(); w++) {
                    float amount = each + (w == 0 ? odd : 0);
                    seats[winners.get(w)].stack += amount;
                    awards.add(new Award(p, winners.get(w), amount, hands.get(w), run));
                }
            }
        }
        turn = -1;
    }

    private void put(int seatId, float amount) {
        Seat seat = seats[seatId];
        amount = Math.min(amount, seat.stack);
        seat.stack -= amount;
        seat.bet += amount;
        seat.committed += amount;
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

    /** The best hand of a seat with the board so far, or null before the flop. */
    public synchronized HandEvaluator.Hand handOf(int seatId, List<String> board) {
        if (board.size() < 3 || !seats[seatId].inHand()) {
            return null;
        }
        List<String> cards = new ArrayList<>(seats[seatId].cards);
        cards.addAll(board);
        return HandEvaluator.best(cards);
    }

    // ---- JSON views, keyed as the client's entity mappers read them ----

    public synchronized JSONObject seed() throws JSONException {
        return new JSONObject().put("id", id).put("name", name).put("roomName", name)
                .put("gameType", "texas_holdem").put("maxSeats", seats.length)
                .put("sb", smallBlind).put("bb", bigBlind).put("ante", 0)
                .put("minBuyIn", minBuyIn()).put("maxBuyIn", maxBuyIn()).put("tt", String.valueOf(turnTime))
                .put("isres", false).put("isTournament", blindLevel != null).putOpt("blindLevel", blindLevel);
    }

    /** A seat as the given user sees it: only one's own cards face up, until the showdown. */
    public synchronized JSONObject seat(int seatId, String viewer) throws JSONException {
        Seat seat = seats[seatId];
        boolean own = seat.userId != null && seat.userId.equals(viewer);
        return new JSONObject().put("seatId", seatId)
                .put("userId", seat.userId == null ? "" : seat.userId)
                .put("userName", seat.userName == null ? "" : seat.userName)
                .put("stackSize", seat.stack).put("betAmount", seat.bet).put("fold", seat.fold)
                .put("reserve", seat.reserved).put("cardsCount", seat.cards.size())
                .put("seatStatus", seat.userId == null ? "EMPTY" : seat.sitOut ? "SITOUT" : seat.reserved ? "RESERVED" : "ACTIVE")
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

    /** A hand with an all-in before the river may be run twice, when every player left agrees. */
    public synchronized boolean mayRunTwice() {
        if (turn < 0 || board.size() == 5) {
            return false;
        }
        for (int i : live()) {
            if (seats[i].stack == 0) {
                return true;
            }
        }
        return false;
    }

    static String street(List<String> board) {
        return board.size() == 3 ? "flop" : board.size() == 4 ? "turn" : board.size() == 5 ? "river" : "preflop";
    }

    public synchronized JSONObject boardData() throws JSONException {
        JSONArray moneyPots = new JSONArray();
        for (float[] each : pots()) {
            moneyPots.put(new JSONObject().put("value", each[0]));
        }
        JSONObject boardData = new JSONObject().put("dealerPos", dealer)
                .put("potData", new JSONObject().put("totalPot", pot).put("moneyPots", moneyPots))
                .put("communityCards", cards(board, board.size(), true, street(board)));
        if (!ritBoard.isEmpty()) {
            boardData.put("ritCommunityCards", cards(ritBoard, ritBoard.size(), true, "rit_" + street(ritBoard)));
        }
        if (turn >= 0) {
            boardData.put("currentTurn", new JSONObject().put("seatId", turn).put("timerType", "normal")
                    .put("timeRemaining", Math.max(0, turnTime - (System.currentTimeMillis() - turnStart) / 1000f)).put("totalTurnTime", turnTime));
        }
        return boardData;
    }

    /** The play options of the seat to act: fold, check or call, bet or raise, with the limits. */
    public synchronized JSONObject playOptions() throws JSONException {
        Seat seat = seats[turn];
        float highest = highestBet();
        float toCall = Math.min(highest - seat.bet, seat.stack);
        float all = seat.stack + seat.bet;
        float min = Math.min(highest + lastRaise, all);
        String raise = highest > 0 ? "raise" : "bet";
        JSONArray buttons = new JSONArray()
                .put(new JSONObject().put("an", "fold").put("amnt", 0).put("bt", "Fold"))
                .put(toCall > 0 ? new JSONObject().put("an", "call").put("amnt", toCall).put("bt", "Call")
                        : new JSONObject().put("an", "check").put("amnt", 0).put("bt", "Check"));
        if (all > highest) {
            buttons.put(new JSONObject().put("an", raise).put("amnt", min).put("bt", raise.equals("bet") ? "Bet" : "Raise"));
        }
        float potAfterCall = pot + toCall;
        for (Seat each : seats) {
            potAfterCall += each.bet;
        }
        JSONArray directBets = new JSONArray();
        String[] names = {"1/2 Pot", "Pot"};
        float[] parts = {0.5f, 1f};
        for (int i = 0; i < parts.length; i++) {
            float to = highest + (float) Math.floor(potAfterCall * parts[i]);
            if (to > min && to < all) {
                directBets.put(new JSONObject().put("amount", to).put("bt", names[i]));
            }
        }
        return new JSONObject().put("mainActionBtns", buttons).put("directBets", directBets)
                .put("slider", new JSONObject().put("minValue", min).put("maxValue", all).put("betQuantum", bigBlind))
                .put("inputBox", new JSONObject().put("minValue", min).put("maxValue", all));
    }

    /** What a player waiting for the turn may choose ahead: check, check or fold, call (any), fold. */
    public synchronized JSONObject prePlayOptions(int seatId) throws JSONException {
        float toCall = Math.min(highestBet() - seats[seatId].bet, seats[seatId].stack);
        String[][] options = toCall > 0
                ? new String[][]{{"fold", "Fold"}, {"call", "Call"}, {"callAny", "CallAny"}}
                : new String[][]{{"check", "Check"}, {"checkFold", "Check/Fold"}, {"checkCallAny", "CallAny/Check"}};
        JSONArray buttons = new JSONArray();
        for (String[] option : options) {
            buttons.put(new JSONObject().put("an", option[0]).put("bt", option[1]).put("amnt", option[0].equals("call") ? toCall : 0));
        }
        return new JSONObject().put("seatId", seatId).put("mainActionBtns", buttons);
    }

    /** The whole table as one user sees it (the updateView event fullTableView). */
    public synchronized JSONObject fullTableView(String viewer) throws JSONException {
        JSONObject view = new JSONObject().put("event", "fullTableView").put("seed", seed())
                .put("seatsData", seats(viewer)).put("boardData", boardData());
        int seatId = seatOf(viewer);
        if (seatId >= 0 && seatId == turn) { // sent mid-turn: what the player to act may do
            view.getJSONObject("boardData").getJSONObject("currentTurn").put("playOptions", playOptions());
        }
        return view.put("currentUser", new JSONObject().put("seatId", seatId)
                .put("userId", viewer == null ? "" : viewer).putOpt("postBB", seatId >= 0 && seats[seatId].waitBB ? seats[seatId].autoPostBB : null)
                .put("isRit", seatId >= 0 && seats[seatId].runItTwice).put("isShow", seatId >= 0 && seats[seatId].show).put("isMuck", seatId >= 0 && seats[seatId].muck));
    }
}
