/*
 * Stand-in for the game server's table socket (not part of the app): the socket.io events of one
 * table in and out, driven by its TableModel, and the table's public/v1 commands (take or give up a
 * seat, buy in, leave). A client is the player whose token (angutha) it connected with; that token
 * is the userId of the seat it sits at. Turns run on a timer; the next hand starts by itself.
 */
package com.cytaria.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TableRoom implements SocketIoHandler.Room {

    static final ScheduledExecutorService TIMERS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "table timers");
        thread.setDaemon(true);
        return thread;
    });

    public final TableModel model;
    /** Milliseconds between the end of a hand and the next deal. */
    public long handPause = 3000;
    GameSockets sockets;
    /** The tournament the table is of; null at a cash table. */
    GameSockets.Tournament tournament;
    private final Set<SocketIoHandler.Client> clients = new CopyOnWriteArraySet<>();
    private ScheduledFuture<?> timer;
    /** A tournament's add-on and re-buys on offer at this table, by event: {amount, stackSize, duration}. */
    private final java.util.Map<String, JSONObject> offers = new java.util.concurrent.ConcurrentHashMap<>();
    /** Who took the offers on now: "event player". */
    private final Set<String> taken = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private int turns;
    /** Seconds a reserved seat waits for the buy-in (the buy-in popup's timer), and each seat's reservation. */
    private static final int BUY_IN_TIME = 60;
    private final java.util.Map<Integer, Object> reservations = new java.util.concurrent.ConcurrentHashMap<>();
    private boolean dealing;
    private final HandHistory history = new HandHistory(this);

    public TableRoom(TableModel model) {
        this.model = model;
    }

    static String userOf(SocketIoHandler.Client client) {
        return client.query("angutha");
    }

    @Override
    public void onConnect(SocketIoHandler.Client client) throws Exception {
        clients.add(client);
        client.emit("config", model.seed());
        client.emit("updateView", model.fullTableView(userOf(client)));
        if (tournament != null) { // a tournament table: the blind level it plays
            client.emit("blind_state", tournament.state.getJSONObject("blind"));
        }
        if (tournament != null && tournament.state.optBoolean("is_break")) { // and the break it is on, with the seconds left
            client.emit("tournament_message", GameSockets.breakMessage((tournament.state.getLong("break_end") / 1000000 - System.currentTimeMillis()) / 1000));
        }
    }

    @Override
    public void onDisconnect(SocketIoHandler.Client client) {
        clients.remove(client);
    }

    @Override
    public Object onEvent(SocketIoHandler.Client client, String event, JSONArray args) throws Exception {
        synchronized (model) {
            return handle(client, event, args);
        }
    }

    private Object handle(SocketIoHandler.Client client, String event, JSONArray args) throws Exception {
        JSONObject data = args.optJSONObject(0) == null ? new JSONObject() : args.getJSONObject(0);
        String user = userOf(client);
        int seatId = model.seatOf(user);
        switch (event) {
            case "getTableView":
                client.emit("updateView", model.fullTableView(user));
                return null;
            case "playerAction":
                playerAction(seatId, data.getString("action"), (float) data.optDouble("param", 0));
                return null;
            case "sitOut":
                if (seatId >= 0) {
                    model.sitOut(seatId, data.getBoolean("sitOut"));
                    seatStatus(seatId);
                }
                return null;
            case "iAmBack":
                if (seatId < 0) {
                    return reply("error", "You are not seated at this table");
                }
                if (model.seats[seatId].stack <= 0) {
                    // a player with no chips back at the table is asked to top up first
                    return new JSONObject().put("status", "success").put("data",
                            new JSONObject().put("message", buyInLimits(user, seatId)).put("seatId", seatId));
                }
                model.sitOut(seatId, false);
                seatStatus(seatId);
                dealSoon();
                return reply("success", "You are back").put("data",
                        new JSONObject().put("message", "You are back").put("seatId", seatId));
            case "userChat": // shown at the sender's seat: a player without one may not chat
                if (seatId < 0) {
                    return reply("error", "Take a seat to chat");
                }
                String message = data.getString("message");
                broadcast("userMessage", new JSONObject().put("msg", message).put("seatId", seatId)
                        .put("userId", user).put("userName", model.seats[seatId].userName)
                        .put("isUserMessage", true));
                return null; // accepted: no answer, as the client shows an answer's message on the table's plate
            case "getStat":
                JSONArray stacks = new JSONArray();
                for (int i = 0; i < model.seats.length; i++) {
                    TableModel.Seat seat = model.seats[i];
                    if (seat.userId != null) {
                        stacks.put(new JSONObject().put("id", seat.userId).put("na", seat.userName)
                                .put("is", seat.boughtIn).put("ws", model.chips(i) - seat.boughtIn));
                    }
                }
                return stacks;
            case "tableSettings":
                if (seatId >= 0 && data.has("autoPostBB")) {
                    model.seats[seatId].autoPostBB = data.getBoolean("autoPostBB");
                }
                if (seatId >= 0) { // the pre-showdown settings; an answer to preShowDownOptions, show or muck, undoes the other
                    model.seats[seatId].show = data.optBoolean("showHoleCards", model.seats[seatId].show && !data.has("forcedMuck"));
                    model.seats[seatId].muck = data.optBoolean("forcedMuck", data.optBoolean("autoMuck", model.seats[seatId].muck) && !data.has("showHoleCards"));
                }
                return reply("success", "");
            case "playerRunItTwice":
                if (seatId >= 0 && model.mayRunTwice()) {
                    model.seats[seatId].runItTwice = true;
                }
                return reply("success", "");
            case "mttAddOn":
            case "mttReBuy":
            case "mttThReBuy":
                JSONObject offer = offers.get(event);
                GameSockets.Wallet wallet = sockets == null ? null : sockets.wallet;
                if (!data.optBoolean("is" + event.substring(3))) {
                    return null; // declined: nothing to answer
                }
                if (seatId < 0 || offer == null) {
                    return reply("error", "Not on offer now");
                }
                JSONObject entry = tournament.entries.get(user);
                String refused = taken.contains(event + " " + user) ? "Taken already"
                        : overThreshold(event, seatId) ? "Your stack is over the re-buy threshold"
                        : !event.equals("mttAddOn") && entry != null && entry.optInt("re_buys") >= rules().optInt("limit") ? "No re-buys left" : null;
                if (refused != null) {
                    return reply("error", refused);
                }
                if (wallet == null || !wallet.take(user, offer.getDouble("amount"))) {
                    return reply("error", "Insufficient balance");
                }
                taken.add(event + " " + user);
                model.seats[seatId].stack += (float) offer.getDouble("stackSize");
                seatStatus(seatId);
                sockets.bought(tournament, user, event, offer.getDouble("amount"));
                return reply("success", (event.equals("mttAddOn") ? "Add-on: " : "Re-buy: ") + offer.getInt("stackSize") + " chips");
            default:
                return reply("error", "Not on offer now");
        }
    }

    /** The buy-in a player may make at the seat: {min, max, balance, timer}. */
    private JSONObject buyInLimits(String token, int seatId) throws Exception {
        GameSockets.Wallet wallet = sockets == null ? null : sockets.wallet;
        float stack = model.seats[seatId].stack;
        return new JSONObject().put("min", Math.max(0, model.minBuyIn() - stack)).put("max", model.maxBuyIn() - stack)
                .put("balance", wallet == null ? 0 : wallet.balance(token)).put("timer", BUY_IN_TIME);
    }

    /**
     * The table's public/v1 commands (REST), answered {status, message}: reserve_seat {seatId,
     * reserve} takes a seat until the buy-in (answering the buy-in limits; at one's own seat, those of
     * a top-up) or gives it up,
     * buy_in {seatId, amount} buys chips from the poker wallet, leave_table_request cashes out.
     */
    public JSONObject command(String token, String command, JSONObject data) throws Exception {
        GameSockets.Wallet wallet = sockets == null ? null : sockets.wallet;
        synchronized (model) {
            int seatId = model.seatOf(token);
            switch (command) {
                case "reserve_seat":
                    int wanted = data.optInt("seatId", -1);
                    if (!data.optBoolean("reserve", true)) {
                        if (seatId >= 0 && model.seats[seatId].reserved) {
                            model.leave(seatId);
                            seatStatus(seatId);
                        }
                        return new JSONObject().put("status", "success").put("message", "Seat released");
                    }
                    if (seatId >= 0) { // a top-up at one's own seat
                        return new JSONObject().put("status", "success").put("message", buyInLimits(token, seatId));
                    }
                    String name = wallet == null ? null : wallet.name(token);
                    if (name == null || !model.reserve(wanted, token, name)) {
                        return new JSONObject().put("status", "error").put("message",
                                name == null ? "Please log in again" : "This seat is taken");
                    }
                    seatStatus(wanted);
                    Object reservation = new Object();
                    reservations.put(wanted, reservation);
                    TIMERS.schedule(() -> expire(wanted, reservation), BUY_IN_TIME, TimeUnit.SECONDS);
                    for (SocketIoHandler.Client client : clients) {
                        if (token.equals(userOf(client))) {
                            client.emit("updateView", new JSONObject().put("event", "reserveSeat")
                                    .put("data", new JSONObject().put("reserve", true).put("seatId", wanted)));
                        }
                    }
                    return new JSONObject().put("status", "success").put("message", buyInLimits(token, wanted));
                case "buy_in":
                    float amount = (float) data.optDouble("amount", 0);
                    String refused = model.buyIn(seatId, token, amount, true);
                    if (refused == null && (wallet == null || !wallet.take(token, amount))) {
                        refused = "Insufficient balance";
                    }
                    if (refused != null) {
                        return new JSONObject().put("status", "error").put("message", refused);
                    }
                    model.buyIn(seatId, token, amount, false);
                    seatStatus(seatId);
                    for (SocketIoHandler.Client client : clients) {
                        if (token.equals(userOf(client))) { // the player's view, now from the seat
                            client.emit("updateView", model.fullTableView(token));
                        }
                    }
                    dealSoon();
                    return new JSONObject().put("status", "success").put("message", "Bought in for " + amount);
                case "leave_table_request":
                    if (seatId >= 0) {
                        boolean inHand = model.seats[seatId].inHand();
                        int boardBefore = model.board.size();
                        float cashOut = model.leave(seatId);
                        if (wallet != null && cashOut > 0) {
                            wallet.take(token, -cashOut);
                        }
                        seatStatus(seatId);
                        if (inHand) {
                            history.acted(seatId, "fold");
                            afterAction(boardBefore);
                        }
                        return new JSONObject().put("status", "success").put("message", "Left the table");
                    }
                    break;
                default:
                    break;
            }
        }
        return new JSONObject().put("status", "error").put("message", "unknown command " + command);
    }

    /** A reservation that ran out before the buy-in: the seat is offered again. */
    private void expire(int seatId, Object reservation) {
        synchronized (model) {
            String token = model.seats[seatId].userId;
            if (reservations.remove(seatId, reservation) && model.seats[seatId].reserved) {
                model.leave(seatId);
                try {
                    seatStatus(seatId);
                    sockets.syncListing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sockets.syncOpened(token);
            }
        }
    }

    static JSONObject reply(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("data", new JSONObject().put("message", message));
    }

    /** Deals the next hand to everyone at the table, then asks the first player to act. */
    public void deal() throws Exception {
        synchronized (model) {
            dealing = false;
            if (model.turn >= 0 || tournament != null && tournament.state.optBoolean("is_break") || !model.startHand()) { // no hand on a break
                return;
            }
            history.dealt();
            for (SocketIoHandler.Client client : clients) {
                String user = userOf(client);
                JSONObject dealt = new JSONObject(), inHand = new JSONObject(); // the seats in the hand: with their cards, and without
                for (int i : model.live()) {
                    dealt.put(String.valueOf(i), model.seat(i, user));
                    inHand.put(String.valueOf(i), model.seat(i, user)).getJSONObject(String.valueOf(i)).remove("holeCards");
                }
                client.emit("updateView", new JSONObject().put("event", "reset").put("seats", model.seats(user)));
                client.emit("updateView", new JSONObject().put("event", "assignDealer").put("dealHoleCards", true)
                        .put("boardData", model.boardData()).put("seats", inHand));
                client.emit("updateView", new JSONObject().put("event", "holeCards").put("seats", dealt));
            }
            afterAction(0);
        }
    }

    /** Deals in a moment, when no hand is in play. */
    void dealSoon() {
        if (!dealing && model.turn < 0) {
            dealing = true;
            TIMERS.schedule(() -> {
                try {
                    deal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, handPause, TimeUnit.MILLISECONDS);
        }
    }

    private void playerAction(int seatId, String action, float amount) throws Exception {
        int boardBefore = model.board.size();
        if (seatId < 0 || !model.act(seatId, action, amount)) {
            return;
        }
        history.acted(seatId, action);
        TableModel.Seat seat = model.seats[seatId];
        broadcast("opm", new JSONObject().put("action", action).put("seatId", seatId).put("betAmount", seat.bet)
                .put("stackSize", seat.stack).put("totalPot", totalPot()).put("userName", seat.userName));
        if (model.mayRunTwice()) {
            rit(true);
        }
        afterAction(boardBefore);
    }

    private float totalPot() {
        float total = model.pot;
        for (TableModel.Seat seat : model.seats) {
            total += seat.bet;
        }
        return total;
    }

    /** What follows an action: the bets to the pots and the new cards, the winners, or the next turn. */
    private void afterAction(int boardBefore) throws Exception {
        if (model.turn < 0 || model.board.size() != boardBefore) {
            JSONObject moved = new JSONObject();
            for (int i = 0; i < model.seats.length; i++) {
                if (model.collected[i] > 0 || model.returned[i] > 0) {
                    moved.put(String.valueOf(i), new JSONObject().put("seatId", i).put("betAnimation", model.collected[i])
                            .put("betRemaining", model.returned[i]).put("stackSize", model.seats[i].stack));
                }
            }
            broadcast("updateView", new JSONObject().put("event", "adjustPots").put("boardData", model.boardData())
                    .put("seats", moved));
        }
        for (int size = boardBefore < 3 ? 3 : boardBefore + 1; size <= model.board.size(); size++) {
            broadcast("updateView", new JSONObject().put("event", "communityCards").put("boardData", new JSONObject()
                    .put("communityCards", TableModel.cards(model.board.subList(0, size), size, true, TableModel.street(model.board.subList(0, size))))));
            if (!model.ritBoard.isEmpty()) {
                List<String> rit = model.ritBoard.subList(0, size);
                broadcast("updateView", new JSONObject().put("event", "ritCommunityCards").put("boardData", new JSONObject()
                        .put("ritCommunityCards", TableModel.cards(rit, size, true, "rit_" + TableModel.street(rit)))));
            }
        }
        if (model.board.size() != boardBefore || boardBefore == 0) {
            handStrength();
        }
        if (model.turn >= 0 && model.board.size() == 5 && boardBefore < 5) { // the last street: each player still in the hand is asked ahead of the showdown
            for (SocketIoHandler.Client client : clients) {
                int seatId = model.seatOf(userOf(client));
                if (seatId >= 0 && model.seats[seatId].inHand()) {
                    client.emit("preShowDownOptions", new JSONObject().put("option", "Show or muck your cards at the showdown?"));
                }
            }
        }
        if (model.turn < 0) {
            handEnded();
        } else {
            turn();
        }
    }

    private void handStrength() throws Exception {
        for (SocketIoHandler.Client client : clients) {
            int seatId = model.seatOf(userOf(client));
            HandEvaluator.Hand hand = seatId < 0 ? null : model.handOf(seatId, model.board);
            if (hand != null) {
                client.emit("updateView", new JSONObject().put("event", "handStrength").put("boardData",
                        new JSONObject().put("BestHandView", hand.name).put("cards", new JSONArray(hand.cards))));
            }
        }
    }

    /** The showdown's cards, the winners of each pot, then the next hand in a moment. */
    private void handEnded() throws Exception {
        cancelTimer();
        history.ended();
        boolean shown = !model.awards.isEmpty() && model.awards.get(0).hand != null;
        JSONObject seats = new JSONObject();
        for (int i : model.live()) { // at a showdown a losing hand set to muck is not shown; without one, a hand set to show is
            boolean won = false;
            for (TableModel.Award award : model.awards) {
                won |= award.seatId == i;
            }
            if (shown ? won || !model.seats[i].muck : model.seats[i].show) {
                seats.put(String.valueOf(i), new JSONObject().put("seatId", i).put("holeCards",
                        TableModel.cards(model.seats[i].cards, model.seats[i].cards.size(), true, null)));
            }
        }
        if (seats.length() > 0) {
            broadcast("updateView", new JSONObject().put("event", "showdown").put("seats", seats));
        }
        JSONArray pots = new JSONArray();
        List<String> chat = new ArrayList<>();
        for (TableModel.Award award : model.awards) {
            int index = award.potIndex * (model.ritBoard.isEmpty() ? 1 : 2) + award.run;
            while (pots.length() <= index) {
                pots.put(new JSONObject());
            }
            TableModel.Seat seat = model.seats[award.seatId];
            JSONObject winner = new JSONObject().put("winAmount", award.amount).put("stackSize", seat.stack);
            if (award.hand != null) {
                List<String> board = award.run == 0 ? model.board : model.ritBoard;
                JSONArray hole = new JSONArray();
                JSONArray community = new JSONArray();
                for (String card : award.hand.cards) {
                    if (seat.cards.contains(card)) {
                        hole.put(seat.cards.indexOf(card));
                    } else {
                        community.put(board.indexOf(card));
                    }
                }
                winner.put("strength", award.hand.name).put("cards", String.join(" ", award.hand.cards))
                        .put("indices", new JSONObject().put("hole", hole).put(award.run == 0 ? "community" : "ritCommunity", community)
                                .put(award.run == 0 ? "ritCommunity" : "community", new JSONArray()));
            }
            pots.getJSONObject(index).put(String.valueOf(award.seatId), winner);
            chat.add(seat.userName + " wins " + award.amount + (award.hand == null ? "" : " with " + award.hand.name));
        }
        broadcast("declareWinner", pots);
        rit(false);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < model.seats.length && model.blindLevel != null; i++) {
            String player = model.seats[i].userId;
            if (player != null && model.seats[i].stack == 0 && !model.seats[i].cards.isEmpty()) { // out of the tournament
                for (SocketIoHandler.Client client : clients) {
                    if (player.equals(userOf(client))) {
                        client.emit("tournament_message", new JSONObject().put("key", "busted").put("payload",
                                new JSONObject().put("show", true).put("duration", 0).put("message", "Thanks For Playing")));
                    }
                }
                model.leave(i);
                seatStatus(i);
                out.add(player);
            }
        }
        if (tournament != null) {
            sockets.handEnded(tournament, out);
        }
        for (String line : chat) {
            broadcast("dealerChat", new JSONObject().put("msg", line));
        }
        dealSoon();
    }

    /** Offers the players in the hand to run it twice, or takes the offer back. */
    private void rit(boolean offer) throws Exception {
        for (SocketIoHandler.Client client : clients) {
            int seatId = model.seatOf(userOf(client));
            if (seatId >= 0 && model.seats[seatId].inHand()) {
                client.emit("rit", new JSONObject().put("isRit", offer));
            }
            if (seatId >= 0 && !offer) {
                model.seats[seatId].runItTwice = false;
            }
        }
    }

    private void turn() throws Exception {
        model.turnStart = System.currentTimeMillis();
        String player = model.seats[model.turn].userId;
        for (SocketIoHandler.Client client : clients) {
            JSONObject boardData = model.boardData();
            client.emit("updateView", new JSONObject().put("event", "turnTimer").put("boardData", boardData));
            int seatId = model.seatOf(userOf(client));
            if (player.equals(userOf(client))) {
                boardData.getJSONObject("currentTurn").put("playOptions", model.playOptions());
                client.emit("updateView", new JSONObject().put("event", "playOptions").put("boardData", boardData));
            } else if (seatId >= 0 && model.seats[seatId].inHand() && model.seats[seatId].stack > 0) {
                client.emit("updateView", new JSONObject().put("event", "prePlayOptions").put("boardData", new JSONObject()
                        .put("prePlayView", new JSONObject().put("prePlayOptions", model.prePlayOptions(seatId)))));
            }
        }
        cancelTimer();
        final int seatId = model.turn;
        final int serial = ++turns;
        timer = TIMERS.schedule(() -> timedOut(seatId, serial), model.turnTime, TimeUnit.SECONDS);
    }

    /** A player who lets the turn time run out checks or folds, and sits out. */
    private void timedOut(int seatId, int serial) {
        synchronized (model) {
            try {
                if (model.turn == seatId && turns == serial) {
                    model.sitOut(seatId, true);
                    toPlayer(model.seats[seatId].userId, "markSitOut", new JSONObject().put("sitOut", true)); // the server sat the player out
                    playerAction(seatId, model.highestBet() > model.seats[seatId].bet ? "fold" : "check", 0);
                    seatStatus(seatId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel(false);
        }
    }

    void seatStatus(int seatId) throws Exception {
        for (SocketIoHandler.Client client : clients) {
            client.emit("updateView", new JSONObject().put("event", "seatStatus")
                    .put("seats", new JSONObject().put(String.valueOf(seatId), model.seat(seatId, userOf(client)))));
        }
    }

    /**
     * Offers each player at this tournament table an add-on or a re-buy (the event), for its length
     * in seconds; a threshold re-buy only to those at or under the tournament's threshold.
     */
    public void offer(String event, JSONObject offer) throws Exception {
        offers.put(event, offer);
        taken.removeIf(key -> key.startsWith(event + " "));
        for (SocketIoHandler.Client client : clients) {
            int seatId = model.seatOf(userOf(client));
            if (seatId >= 0 && !overThreshold(event, seatId)) {
                client.emit(event, offer);
            }
        }
        TIMERS.schedule(() -> {
            offers.remove(event, offer);
        }, offer.optInt("duration"), TimeUnit.SECONDS);
    }

    /** The tournament's re-buy rules: {limit, min_stack} (re_buy_limit and re_buy_min_stack where it has an add-on too). */
    private JSONObject rules() throws Exception {
        JSONObject config = tournament.state.getJSONObject("entry").getJSONObject("config");
        return config.has("re_buy_limit") ? new JSONObject().put("limit", config.get("re_buy_limit")).put("min_stack", config.get("re_buy_min_stack")) : config;
    }

    /** A threshold re-buy (the event) at a seat whose chips are over the tournament's threshold. */
    private boolean overThreshold(String event, int seatId) throws Exception {
        return event.equals("mttThReBuy") && model.chips(seatId) > rules().optDouble("min_stack");
    }

    /** Breaks each connection to this table, as a network fault would. */
    public void drop() throws Exception {
        for (SocketIoHandler.Client client : clients) {
            client.drop();
        }
    }

    private void toPlayer(String user, String event, Object data) {
        for (SocketIoHandler.Client client : clients) {
            if (user.equals(userOf(client))) {
                client.emit(event, data);
            }
        }
    }

    void broadcast(String event, Object data) {
        for (SocketIoHandler.Client client : clients) {
            client.emit(event, data);
        }
    }
}
