/*
 * Stand-in for the game server's hand histories (not part of the app): each hand a table plays,
 * recorded as it is played (the seats with their stacks and hole cards, each street's board,
 * actions, stacks and pots, the showdown with its winners and hand strengths, the second board of a
 * hand run twice) and handed to the API server (RestApi.recordHand) as the HandIdInfo JSON that the
 * hand replayer reads. Cards are written rank and suit upper-case ("AS TD"), as the replayer reads them.
 */
package com.cytaria.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HandHistory {

    /** Where a table's hands go (RestApi sets it on GameSockets). */
    interface Store {
        void record(String tableId, JSONObject hand, JSONObject summary);
    }

    private static final String[] STREETS = {"flop", "turn", "river"};
    private final TableRoom room;
    /** The hand in play and its street in play, or null between hands. */
    private JSONObject hand;
    private JSONObject street;
    /** The board cards the recorded streets hold; each seat's stack and this street's bet, as recorded. */
    private int cards;
    private float[] stacks;
    private float[] bets;

    HandHistory(TableRoom room) {
        this.room = room;
    }

    /** A hand was dealt: the seats in it, the button and the blinds posted. */
    void dealt() throws JSONException {
        TableModel m = room.model;
        int n = m.seats.length;
        stacks = new float[n];
        bets = new float[n];
        cards = 0;
        List<Integer> blinds = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            int i = (m.dealer + k) % n;
            if (!m.seats[i].cards.isEmpty() && m.seats[i].committed > 0) {
                blinds.add(i);
            }
        }
        JSONArray seats = new JSONArray();
        for (int i = 0; i < n; i++) {
            TableModel.Seat seat = m.seats[i];
            if (!seat.cards.isEmpty()) {
                stacks[i] = seat.stack + seat.committed;
                String position = i == m.dealer ? "BTN" : blinds.indexOf(i) == 0 ? "SB" : blinds.indexOf(i) == 1 ? "BB" : "";
                seats.put(new JSONObject().put("seatID", i).put("playerName", seat.userName).put("positionName", position)
                        .put("stackSize", stacks[i]).put("holeCards", new JSONObject().put("cards", cards(seat.cards))
                                .put("count", seat.cards.size()).put("front", true)));
            }
        }
        hand = new JSONObject().put("handID", m.id + "-" + m.hands).put("timeStamp", System.currentTimeMillis())
                .put("init", new JSONObject().put("dealerPosition", m.dealer).put("seats", seats).put("config", new JSONObject()
                        .put("tableID", m.id).put("tableName", m.name).put("roomName", m.name).put("gameType", "texas_holdem")
                        .put("maxSeats", n).put("smallBlind", m.smallBlind).put("bigBlind", m.bigBlind)
                        .put("minBuyIn", m.minBuyIn()).put("maxBuyIn", m.maxBuyIn()).put("TurnTime", m.turnTime)));
        street = street("preFlop", "");
        for (int k = 0; k < blinds.size() && k < 2; k++) {
            action(blinds.get(k), k == 0 ? "smallBlind" : "bigBlind", m.seats[blinds.get(k)].committed);
        }
    }

    /** A player acted (the model has taken the action): the chips it put in, and the streets it ended. */
    void acted(int seatId, String action) throws JSONException {
        if (hand == null) {
            return;
        }
        TableModel m = room.model;
        boolean streetEnded = m.turn < 0 || m.board.size() != cards;
        action(seatId, action, (streetEnded ? m.collected[seatId] : m.seats[seatId].bet) - bets[seatId]);
        if (m.turn >= 0 && streetEnded) {
            streets();
        }
    }

    /** The hand ended: its last streets, the showdown and the pots, recorded with the API server. */
    void ended() throws JSONException {
        if (hand == null) {
            return;
        }
        TableModel m = room.model;
        streets();
        if (!m.ritBoard.isEmpty()) {
            int split = 0;
            while (split < 5 && m.ritBoard.get(split).equals(m.board.get(split))) {
                split++;
            }
            for (int from = split; from < 5; from = from < 3 ? 3 : from + 1) {
                int to = from < 3 ? 3 : from + 1;
                hand.put("rit" + Character.toUpperCase(STREETS[to - 3].charAt(0)) + STREETS[to - 3].substring(1),
                        new JSONObject().put("communityCards", cards(m.ritBoard.subList(from, to))).put("actions", new JSONArray()));
            }
        }
        int n = m.seats.length;
        float[] won = new float[n];
        JSONArray winners = new JSONArray();
        for (TableModel.Award award : m.awards) {
            won[award.seatId] += award.amount;
        }
        JSONArray contenders = new JSONArray();
        boolean shown = !m.awards.isEmpty() && m.awards.get(0).hand != null;
        for (int i = 0; i < n; i++) {
            if (won[i] > 0) {
                winners.put(m.seats[i].userName);
            }
            boolean mucked = won[i] == 0 && m.seats[i].muck; // a losing hand set to muck: its cards and strength stay hidden, as at the table
            JSONObject hidden = new JSONObject().put("strength", "");
            if (shown && m.seats[i].inHand()) {
                contenders.put(new JSONObject().put("seatID", i).put("playerName", m.seats[i].userName)
                        .put("holeCards", mucked ? "" : cards(m.seats[i].cards)).put("amount", won[i]).put("isWinner", won[i] > 0)
                        .put("handStrength", mucked ? hidden : strength(i, m.board))
                        .putOpt("ritHandStrength", m.ritBoard.isEmpty() ? null : mucked ? hidden : strength(i, m.ritBoard)));
            }
        }
        JSONArray pots = new JSONArray();
        float total = 0;
        List<float[]> levels = m.pots();
        for (int p = 0; p < levels.size(); p++) {
            for (int run = 0; run < (m.ritBoard.isEmpty() ? 1 : 2); run++) {
                JSONArray players = new JSONArray();
                float value = 0;
                for (int k = 1; k < levels.get(p).length; k++) {
                    int seatId = (int) levels.get(p)[k];
                    float amount = 0;
                    for (TableModel.Award award : m.awards) {
                        amount += award.potIndex == p && award.run == run && award.seatId == seatId ? award.amount : 0;
                    }
                    value += amount;
                    players.put(new JSONObject().put("seatID", seatId).put("playerName", m.seats[seatId].userName)
                            .put("amount", amount).put("isWinner", amount > 0));
                }
                total += value;
                pots.put(new JSONObject().put("potValue", value).put("isPotRit", run == 1).put("contenders", players));
            }
        }
        hand.put("showdown", new JSONObject().put("contenders", contenders).put("pots", pots));
        String tableId = m.id;
        Store store = room.sockets == null ? null : room.sockets.hands;
        if (store != null) {
            for (GameSockets.Tournament tournament : room.sockets.tournaments.values()) {
                tableId = tournament.tables.containsValue(room) ? tournament.game.optString("id") : tableId;
            }
            // the cards of the list are the asking player's own (RestApi fills them in)
            store.record(tableId, hand, new JSONObject().put("handID", hand.getString("handID")).put("cards", "")
                    .put("pot", Math.round(total)).put("time", hand.getLong("timeStamp")).put("winners", winners));
        }
        hand = null;
    }

    /** Closes the street in play with what its bets put in the pots, and opens those dealt since. */
    private void streets() throws JSONException {
        TableModel m = room.model;
        JSONArray adjusts = new JSONArray();
        for (int i = 0; i < m.seats.length; i++) {
            // the part of a bet that nobody called went back
            float returned = bets[i] - m.collected[i];
            stacks[i] += returned;
            if (m.collected[i] > 0) {
                adjusts.put(new JSONObject().put("seatID", i).put("playerName", m.seats[i].userName)
                        .put("betInPot", m.collected[i]).put("betReturn", returned).put("stackSize", stacks[i]));
            }
            bets[i] = 0;
        }
        JSONArray pots = new JSONArray();
        for (float[] pot : m.pots()) {
            pots.put(pot[0]);
        }
        while (true) {
            street.put("potAdjust", new JSONObject().put("adjusts", adjusts).put("moneyPots", pots).put("totalPots", pots.length()));
            if (cards >= m.board.size()) {
                return;
            }
            int next = cards == 0 ? 3 : cards + 1;
            street = street(STREETS[next - 3], cards(m.board.subList(cards, next)));
            cards = next;
            adjusts = new JSONArray();
        }
    }

    private JSONObject street(String name, String board) throws JSONException {
        JSONObject street = new JSONObject().put("communityCards", board).put("actions", new JSONArray());
        hand.put(name, street);
        return street;
    }

    private void action(int seatId, String action, float amount) throws JSONException {
        TableModel m = room.model;
        stacks[seatId] -= amount;
        bets[seatId] += amount;
        float pot = m.pot;
        for (TableModel.Seat seat : m.seats) {
            pot += seat.bet;
        }
        street.getJSONArray("actions").put(new JSONObject().put("seatID", seatId).put("playerName", m.seats[seatId].userName)
                .put("action", action).put("amount", amount).put("stackSize", stacks[seatId]).put("totalPot", pot)
                .put("isAllIn", stacks[seatId] <= 0));
    }

    private JSONObject strength(int seatId, List<String> board) throws JSONException {
        HandEvaluator.Hand best = room.model.handOf(seatId, board);
        JSONArray hole = new JSONArray();
        JSONArray community = new JSONArray();
        for (String card : best.cards) {
            if (room.model.seats[seatId].cards.contains(card)) {
                hole.put(room.model.seats[seatId].cards.indexOf(card));
            } else {
                community.put(board.indexOf(card));
            }
        }
        return new JSONObject().put("strength", best.name).put("cards", cards(best.cards)).put("hole", hole).put("community", community);
    }

    private static String cards(List<String> cards) {
        return String.join(" ", cards).toUpperCase(Locale.ROOT);
    }
}
