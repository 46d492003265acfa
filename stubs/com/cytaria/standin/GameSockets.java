/*
 * Stand-in for the game server's socket.io half (not part of the app): the lobby socket
 * (/gs/lobby/socket.io/: the live listing and the opened-tables lists), the tournament lobby
 * socket (/gs/mtt/<id>/socket.io/?mode=lobby: its state, blinds and player state; its players,
 * prizes and, once started, its tables) and the table
 * sockets (/gs/ct/<id>/socket.io/, and /gs/mtt/<id>/socket.io/?table_id=...). It keeps the cash
 * tables and tournaments, and answers the game server's {command, data} requests from them,
 * whether they come as a socket "event" or through the public/v1 REST endpoints (command()).
 */
package com.cytaria.standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameSockets extends SocketIoHandler {

    private static final Pattern PATH = Pattern.compile("/gs/(lobby|mtt/([^/]+)|ct/([^/]+))/socket\\.io/");

    /**
     * A tournament: its listing row, state and blind levels, each player's state and entry (by
     * token, in the order they registered) and, once it runs, its tables.
     */
    public static final class Tournament {
        public final JSONObject game;
        public final JSONObject state;
        public final JSONArray blinds = new JSONArray();
        public final Map<String, String> players = new ConcurrentHashMap<>();
        final Map<String, JSONObject> entries = Collections.synchronizedMap(new LinkedHashMap<>());
        public final Map<String, TableRoom> tables = new ConcurrentHashMap<>();
        final CommandRoom room;

        Tournament(GameSockets sockets, JSONObject game, JSONObject state) {
            this.game = game;
            this.state = state;
            room = sockets.new CommandRoom("mtt/" + game.optString("id"));
        }
    }

    /** The players' money for the tables: the API server's poker wallets (RestApi sets it). */
    public interface Wallet {
        /** The user name of a session token, or null. */
        String name(String token);

        double balance(String token);

        /** Takes an amount from the wallet (gives it back when negative); false when short. */
        boolean take(String token, double amount);
    }

    public volatile Wallet wallet;
    /** Where the tables record the hands they play: the API server's hand histories (RestApi sets it). */
    volatile HandHistory.Store hands;
    /** Cash tables (and tournament tables) by table id. */
    public final Map<String, TableRoom> tables = new ConcurrentHashMap<>();
    public final Map<String, Tournament> tournaments = new ConcurrentHashMap<>();
    private final CommandRoom lobby = new CommandRoom("lobby");

    public GameSockets() {
        try {
            addTable(new TableModel("ct1", "Hold'em 10/20", 6, 10, 20));
            addTable(new TableModel("ct2", "Hold'em 25/50", 9, 25, 50));
            addTournament("mtt1", "Daily Freezeout", 100, 9);
            addTournament("mtt10", "Nightly Re-buy", 100, 9, 2, 5000); // listed after mtt1
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A freeze-out that takes registrations and starts in two hours, with three blind levels and half an hour of late registration (ms). */
    public Tournament addTournament(String id, String name, double buyIn, int seats) throws Exception {
        Tournament mtt = new Tournament(this,
                new JSONObject().put("id", id).put("nm", name).put("gt", "texas_holdem")
                        .put("ty", "freezeout").put("bi", buyIn).put("pp", 0).put("sk", 10000).put("se", seats)
                        .put("pc", 0).put("rp", 0).put("is", false).put("sa", "registering").put("sp", "normal")
                        .put("en", "freeze_out").put("ld", 30 * 60000).put("st", System.currentTimeMillis() + 2 * 3600000),
                new JSONObject().put("state", "registering").put("total_players", 0).put("remaining_players", 0)
                        .put("total_prize_pool", 0).put("player_list", new JSONArray()).put("prize_list", new JSONArray())
                        .put("table_list", new JSONArray())
                        .put("blind", new JSONObject().put("current_level", 1).put("current_sb", 25).put("current_bb", 50))
                        .put("entry", new JSONObject().put("type", "freeze_out").put("config", new JSONObject().put("limit", 0))));
        for (int level = 1; level <= 3; level++) {
            mtt.blinds.put(new JSONObject().put("level", level).put("small_blind", 25 * level)
                    .put("big_blind", 50 * level).put("ante", 0).put("duration", 600));
        }
        tournaments.put(id, mtt);
        return mtt;
    }

    /** A table of a tournament. */
    public TableRoom addTable(String tournamentId, TableModel model) {
        TableRoom room = new TableRoom(model);
        room.sockets = this;
        tournaments.get(tournamentId).tables.put(model.id, room);
        return room;
    }

    public TableRoom addTable(TableModel model) {
        TableRoom room = new TableRoom(model);
        room.sockets = this;
        tables.put(model.id, room);
        return room;
    }

    @Override
    protected Room room(String path, HttpUrl url) {
        Matcher matcher = PATH.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        if (matcher.group(3) != null) {
            return tables.get(matcher.group(3));
        }
        if (matcher.group(2) == null) {
            return lobby;
        }
        Tournament tournament = tournaments.get(matcher.group(2));
        if (url.queryParameter("table_id") != null) {
            TableRoom table = tournament == null ? null : tournament.tables.get(url.queryParameter("table_id"));
            return table != null ? table : tables.get(url.queryParameter("table_id"));
        }
        return tournament == null ? null : tournament.room;
    }

    /** The lobby's listing: {"ct":[cash table rows], "mtt":[tournament rows]}. */
    public JSONObject listing() throws Exception {
        JSONArray ct = new JSONArray();
        for (TableRoom room : tables.values()) {
            TableModel table = room.model;
            int players = 0;
            for (TableModel.Seat seat : table.seats) {
                players += seat.userId == null ? 0 : 1;
            }
            ct.put(new JSONObject().put("id", table.id).put("nm", table.name).put("gt", "texas_holdem")
                    .put("ia", false).put("se", table.seats.length).put("yb", table.maxBuyIn())
                    .put("xb", table.minBuyIn()).put("sb", table.smallBlind).put("bb", table.bigBlind)
                    .put("ir", false).put("ip", false).put("pc", players));
        }
        JSONArray mtt = new JSONArray();
        for (Tournament tournament : tournaments.values()) {
            mtt.put(tournament.game);
        }
        return new JSONObject().put("ct", ct).put("mtt", mtt);
    }

    /** The cash tables where the player (by token) sits. */
    JSONArray opened(String token) {
        JSONArray opened = new JSONArray();
        for (TableRoom room : tables.values()) {
            if (room.model.seatOf(token) >= 0) {
                opened.put(room.model.id);
            }
        }
        return opened;
    }

    /** Sends the player's lobbies the tables the player sits at, after the player took or left a seat. */
    void syncOpened(String token) {
        for (Client client : lobby.clients) {
            if (token.equals(client.query("angutha"))) {
                client.emit("sync_ct_opened_list", opened(token));
            }
        }
    }

    /** Sends the listing again to every lobby, after its seats or registrations changed. */
    public void syncListing() throws Exception {
        for (Client client : lobby.clients) {
            client.emit("sync_listing", listing());
        }
    }

    /**
     * A game server command ({command, data}) of a user (by token) in a scope: "lobby",
     * "mtt/<tournament id>" or "ct/<table id>" (handed to the table). Answers {status, message}.
     */
    public JSONObject command(String scope, String token, String command, JSONObject data) throws Exception {
        TableRoom table = scope.startsWith("ct/") ? tables.get(scope.substring(3)) : null;
        if (table != null) {
            JSONObject answer = table.command(token, command, data);
            syncListing();
            syncOpened(token);
            return answer;
        }
        Tournament tournament = scope.startsWith("mtt/") ? tournaments.get(scope.substring(4)) : null;
        Object message;
        switch (command) {
            case "get_listing":
                message = listing();
                break;
            case "get_mtt_opened_list":
                JSONObject opened = new JSONObject();
                for (Tournament each : tournaments.values()) {
                    opened.putOpt(each.game.getString("id"), each.players.get(token));
                }
                message = opened;
                break;
            case "get_state":
                message = tournament.state.put("metric", metric(tournament));
                break;
            case "get_blind_structure":
                message = tournament.blinds;
                break;
            case "get_about":
                message = tournament.game.getString("nm");
                break;
            case "get_player_state":
                message = tournament.players.getOrDefault(token, "unregistered");
                break;
            case "register_tournament_player":
            case "unregister_tournament_player":
                boolean register = command.startsWith("register");
                if (register) {
                    tournament.players.put(token, "registered");
                    tournament.entries.put(token, new JSONObject().put("player_id", data.optString("player_id", token))
                            .put("player_name", data.optString("player_name", token)).put("stack", tournament.game.optDouble("sk"))
                            .put("table", "").put("re_entries", 0));
                } else {
                    tournament.players.remove(token);
                    tournament.entries.remove(token);
                }
                recount(tournament);
                broadcast(tournament, Collections.singleton(token));
                message = register ? "Registered" : "Unregistered";
                syncListing();
                break;
            default:
                return new JSONObject().put("status", "error").put("message", "unknown command " + command);
        }
        return new JSONObject().put("status", "success").put("message", message);
    }

    /** The largest, smallest and average stack of a tournament's players: at its tables once it runs, else their entries'. */
    private static JSONObject metric(Tournament tournament) throws Exception {
        java.util.DoubleSummaryStatistics stacks = new java.util.DoubleSummaryStatistics();
        for (TableRoom table : tournament.tables.values()) {
            for (TableModel.Seat seat : table.model.seats) {
                if (seat.userId != null) {
                    stacks.accept(seat.stack + seat.committed);
                }
            }
        }
        for (JSONObject entry : stacks.getCount() > 0 ? Collections.<JSONObject>emptyList() : tournament.entries.values()) {
            stacks.accept(entry.getDouble("stack"));
        }
        return new JSONObject().put("stack_max", stacks.getCount() == 0 ? 0 : stacks.getMax())
                .put("stack_min", stacks.getCount() == 0 ? 0 : stacks.getMin()).put("stack_avg", stacks.getAverage());
    }

    /** Counts a tournament's entries again: players, their ranks, the prize pool and the prizes. */
    private static void recount(Tournament tournament) throws Exception {
        synchronized (tournament.state) {
            JSONArray list = new JSONArray(tournament.entries.values());
            for (int i = 0; i < list.length(); i++) {
                list.getJSONObject(i).put("rank", i + 1);
            }
            int count = tournament.players.size();
            double pool = tournament.game.optDouble("bi", 0) * count;
            double[][] shares = {{}, {1}, {0.65, 0.35}, {0.5, 0.3, 0.2}};
            JSONArray prizes = new JSONArray();
            for (double share : shares[Math.min(3, count)]) {
                prizes.put(new JSONObject().put("rank", prizes.length() + 1).put("amount", pool * share).put("player_id", ""));
            }
            tournament.state.put("player_list", list).put("prize_list", prizes).put("total_prize_pool", pool)
                    .put("total_players", count).put("remaining_players", count);
            tournament.game.put("pc", count).put("pp", pool);
        }
    }

    /** Sends a tournament's state to its lobbies, and their player state to the given players. */
    private void broadcast(Tournament tournament, Set<String> changed) throws Exception {
        for (Client client : tournament.room.clients) {
            client.emit("state", tournament.state);
            String token = client.query("angutha");
            if (changed.contains(token)) {
                client.emit("player_state", new JSONObject().put("state", tournament.players.getOrDefault(token, "unregistered")));
            }
        }
    }

    /**
     * Starts a tournament, as its clock would: its players sit at tables of "se" seats in the order
     * they registered, with the starting stack and the first blind level, and it runs.
     */
    public void start(String id) throws Exception {
        Tournament tournament = tournaments.get(id);
        JSONObject level = tournament.blinds.getJSONObject(0);
        int seats = tournament.game.getInt("se");
        JSONArray tableList = new JSONArray();
        synchronized (tournament.state) {
            TableModel table = null;
            int seat = 0;
            for (Map.Entry<String, JSONObject> entry : tournament.entries.entrySet()) {
                if (seat % seats == 0) {
                    table = new TableModel("t" + (seat / seats + 1), tournament.game.getString("nm"), seats,
                            (float) level.getDouble("small_blind"), (float) level.getDouble("big_blind"));
                    table.blindLevel = level;
                    addTable(id, table);
                    tableList.put(new JSONObject().put("table_id", table.id).put("players", 0)
                            .put("min_stack", tournament.game.getDouble("sk")).put("max_stack", tournament.game.getDouble("sk")));
                }
                JSONObject player = entry.getValue().put("table", table.id);
                table.sit(seat % seats, entry.getKey(), player.getString("player_name"), (float) player.getDouble("stack"));
                tableList.getJSONObject(tableList.length() - 1).put("players", seat % seats + 1);
                tournament.players.put(entry.getKey(), "playing");
                seat++;
            }
            tournament.state.put("state", "running").put("table_list", tableList);
            tournament.game.put("sa", "running").put("is", true);
        }
        recount(tournament);
        broadcast(tournament, tournament.players.keySet());
        syncListing();
    }

    /** A break in a running tournament, as its clock would call it: every table hears it, with its length. */
    public void breakTime(String id, int seconds) throws Exception {
        for (TableRoom table : tournaments.get(id).tables.values()) {
            table.broadcast("tournament_message", new JSONObject().put("key", "break").put("payload",
                    new JSONObject().put("show", true).put("duration", seconds).put("message", "The tournament is on a break")));
        }
    }

    /** A re-buy tournament: so many re-buys a player, at or under a stack of minStack chips. */
    public Tournament addTournament(String id, String name, double buyIn, int seats, int reBuys, double minStack) throws Exception {
        Tournament mtt = addTournament(id, name, buyIn, seats);
        mtt.game.put("ty", "rebuy").put("en", "re_buy");
        mtt.state.put("entry", new JSONObject().put("type", "re_buy")
                .put("config", new JSONObject().put("limit", reBuys).put("min_stack", minStack)));
        return mtt;
    }

    /** The add-on of a running tournament, as its clock would open it: its price, chips and length. */
    public void addOnTime(String id, double price, double chips, int seconds) throws Exception {
        offer(id, "mttAddOn", price, chips, seconds);
    }

    /** The re-buys of a running re-buy tournament (or its threshold re-buys), as its clock would open them. */
    public void reBuyTime(String id, boolean threshold, double price, double chips, int seconds) throws Exception {
        if (!"re_buy".equals(tournaments.get(id).game.optString("en"))) {
            throw new IllegalStateException(id + " is a freeze-out");
        }
        offer(id, threshold ? "mttThReBuy" : "mttReBuy", price, chips, seconds);
    }

    private void offer(String id, String event, double price, double chips, int seconds) throws Exception {
        for (TableRoom table : tournaments.get(id).tables.values()) {
            table.offer(event, new JSONObject().put("amount", price).put("stackSize", chips).put("duration", seconds));
        }
    }

    /** The sockets that send {command, data} events: the lobby and the tournament lobbies. */
    final class CommandRoom implements Room {
        final String scope;
        final Set<Client> clients = new CopyOnWriteArraySet<>();

        CommandRoom(String scope) {
            this.scope = scope;
        }

        @Override
        public void onConnect(Client client) throws Exception {
            clients.add(client);
            if (scope.equals("lobby")) {
                client.emit("sync_listing", listing());
                client.emit("sync_ct_opened_list", opened(client.query("angutha")));
            }
        }

        @Override
        public void onDisconnect(Client client) {
            clients.remove(client);
        }

        @Override
        public Object onEvent(Client client, String event, JSONArray args) throws Exception {
            JSONObject request = args.getJSONObject(0);
            return command(scope, client.query("angutha"), request.getString("command"), request.optJSONObject("data"));
        }
    }
}
