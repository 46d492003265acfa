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
        /** What the players paid for re-buys and add-ons: it goes to the prize pool. */
        double bought;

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
            addTournament("mtt20", "Sunday Add-on", 100, 9, 2, 5000, 5000, 100);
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
                        .put("entry", new JSONObject().put("type", "freeze_out").put("config", new JSONObject().put("limit", 0))));
        for (int level = 1; level <= 3; level++) {
            mtt.blinds.put(new JSONObject().put("level", level).put("small_blind", 25 * level)
                    .put("big_blind", 50 * level).put("ante", 0).put("duration", 600));
        }
        level(mtt, 1);
        tournaments.put(id, mtt);
        return mtt;
    }

    /** A table of a tournament. */
    public TableRoom addTable(String tournamentId, TableModel model) {
        TableRoom room = new TableRoom(model);
        room.sockets = this;
        room.tournament = tournaments.get(tournamentId);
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
                recount(tournament);
                message = tournament.state;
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
                String state = tournament.state.getString("state");
                if (register && !state.equals("registering") && !state.equals("late_registration")) {
                    return new JSONObject().put("status", "error").put("message", "Registration is closed");
                }
                if (register) {
                    tournament.players.put(token, "registered");
                    tournament.entries.put(token, new JSONObject().put("player_id", data.optString("player_id", token))
                            .put("player_name", data.optString("player_name", token)).put("stack", tournament.game.optDouble("sk"))
                            .put("table", "").put("re_entries", 0));
                    if (state.equals("late_registration")) { // registered late: seated at once, and dealt in
                        TableRoom room = seat(tournament, token);
                        synchronized (room.model) {
                            room.seatStatus(room.model.seatOf(token));
                            room.dealSoon();
                        }
                    }
                } else {
                    tournament.players.remove(token);
                    tournament.entries.remove(token);
                }
                sync(tournament, Collections.singleton(token));
                message = register ? "Registered" : "Unregistered";
                break;
            default:
                return new JSONObject().put("status", "error").put("message", "unknown command " + command);
        }
        return new JSONObject().put("status", "success").put("message", message);
    }

    /**
     * Counts a tournament's entries again: its players and those left, their stacks (at the tables
     * once it runs) and ranks by chips, each table's smallest and largest stack, the largest,
     * smallest and average stack of all, the prize pool (buy-ins, re-buys and add-ons) and the
     * prizes, each with the player who won its place.
     */
    private static void recount(Tournament tournament) throws Exception {
        synchronized (tournament.state) {
            java.util.DoubleSummaryStatistics all = new java.util.DoubleSummaryStatistics();
            JSONArray tables = tournament.state.getJSONArray("table_list");
            for (int i = 0; i < tables.length(); i++) {
                TableRoom room = tournament.tables.get(tables.getJSONObject(i).getString("table_id"));
                java.util.DoubleSummaryStatistics stacks = new java.util.DoubleSummaryStatistics();
                for (int seat = 0; room != null && seat < room.model.seats.length; seat++) {
                    String player = room.model.seats[seat].userId;
                    if (player != null) {
                        stacks.accept(room.model.chips(seat));
                    }
                    if (player != null && tournament.entries.containsKey(player)) {
                        tournament.entries.get(player).put("stack", room.model.chips(seat));
                    }
                }
                tables.getJSONObject(i).put("players", stacks.getCount()).put("min_stack", stacks.getCount() == 0 ? 0 : stacks.getMin())
                        .put("max_stack", stacks.getCount() == 0 ? 0 : stacks.getMax());
                all.combine(stacks);
            }
            java.util.List<JSONObject> ranked = new java.util.ArrayList<>(tournament.entries.values());
            for (JSONObject entry : all.getCount() > 0 ? Collections.<JSONObject>emptyList() : ranked) {
                all.accept(entry.getDouble("stack"));
            }
            // by chips; those out of chips by the places they finished in
            ranked.sort(java.util.Comparator.comparingDouble((JSONObject entry) -> -entry.optDouble("stack")).thenComparingInt(entry -> entry.optInt("place")));
            JSONArray list = new JSONArray();
            for (JSONObject entry : ranked) {
                list.put(entry.put("rank", list.length() + 1));
            }
            int count = tournament.players.size();
            int remaining = remaining(tournament);
            boolean running = !tournament.state.getString("state").equals("registering");
            double pool = tournament.game.optDouble("bi", 0) * count + tournament.bought;
            double[][] shares = {{}, {1}, {0.65, 0.35}, {0.5, 0.3, 0.2}};
            JSONArray prizes = new JSONArray();
            for (double share : shares[Math.min(3, count)]) {
                int place = prizes.length() + 1;
                boolean won = running && (place > remaining || remaining == 1); // the places below those left, and the last one's
                prizes.put(new JSONObject().put("rank", place).put("amount", pool * share)
                        .put("player_id", won ? ranked.get(place - 1).getString("player_id") : "")
                        .put("player_name", won ? ranked.get(place - 1).getString("player_name") : ""));
            }
            tournament.state.put("player_list", list).put("prize_list", prizes).put("total_prize_pool", pool)
                    .put("total_players", count).put("remaining_players", remaining)
                    .put("metric", new JSONObject().put("stack_max", all.getCount() == 0 ? 0 : all.getMax())
                            .put("stack_min", all.getCount() == 0 ? 0 : all.getMin()).put("stack_avg", all.getAverage()));
            tournament.game.put("pc", count).put("pp", pool).put("rp", remaining);
        }
    }

    /** The players of a tournament not yet out of it. */
    private static int remaining(Tournament tournament) {
        return (int) tournament.players.values().stream().filter(state -> !state.equals("busted")).count();
    }

    /** Counts a tournament again, sends its state to its lobbies (and their player state to the given players) and the listing to the lobby. */
    private void sync(Tournament tournament, Set<String> changed) throws Exception {
        recount(tournament);
        broadcast(tournament, changed);
        syncListing();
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
     * they registered, with the starting stack and the first blind level, and it runs, in late
     * registration until lateRegEnd(); its first break is planned.
     */
    public void start(String id) throws Exception {
        Tournament tournament = tournaments.get(id);
        synchronized (tournament.state) {
            tournament.state.put("table_list", new JSONArray());
            level(tournament, 1);
            for (String token : tournament.entries.keySet()) {
                seat(tournament, token);
            }
            tournament.state.put("state", "late_registration").put("start_time", System.currentTimeMillis() * 1000000);
            tournament.game.put("sa", "late_registration").put("is", true).put("st", System.currentTimeMillis());
            nextBreak(tournament);
        }
        sync(tournament, tournament.players.keySet());
        for (TableRoom table : tournament.tables.values()) {
            synchronized (table.model) {
                table.dealSoon();
            }
        }
    }

    /**
     * Seats a player of a tournament at the first of its tables with an empty seat (at a new table
     * of "se" seats with the blind level in play when all are full), with the chips of the player's
     * entry; answers the table.
     */
    private TableRoom seat(Tournament tournament, String token) throws Exception {
        JSONArray tableList = tournament.state.getJSONArray("table_list");
        int seats = tournament.game.getInt("se");
        JSONObject player = tournament.entries.get(token);
        for (int i = 0; ; i++) {
            TableRoom room = i < tableList.length() ? tournament.tables.get(tableList.getJSONObject(i).getString("table_id")) : null;
            if (i == tableList.length()) {
                JSONObject level = tournament.blinds.getJSONObject(tournament.state.getJSONObject("blind").getInt("current_level") - 1);
                TableModel table = new TableModel("t" + (i + 1), tournament.game.getString("nm"), seats,
                        (float) level.getDouble("small_blind"), (float) level.getDouble("big_blind"));
                table.blindLevel = level;
                room = addTable(tournament.game.getString("id"), table);
                tableList.put(new JSONObject().put("table_id", table.id));
            }
            for (int seat = 0; room != null && seat < seats; seat++) {
                if (room.model.seats[seat].userId == null) {
                    room.model.sit(seat, token, player.put("table", room.model.id).getString("player_name"), (float) player.getDouble("stack"));
                    tournament.players.put(token, "playing");
                    return room;
                }
            }
        }
    }

    /** The end of a tournament's late registration, as its clock would end it: it runs on, and takes no more registrations. */
    public void lateRegEnd(String id) throws Exception {
        Tournament tournament = tournaments.get(id);
        synchronized (tournament.state) {
            if (!tournament.state.getString("state").equals("late_registration")) {
                throw new IllegalStateException(id + " is not in late registration");
            }
            tournament.state.put("state", "running");
            tournament.game.put("sa", "running").put("ld", System.currentTimeMillis() - tournament.game.getLong("st")); // it lasted until now
        }
        sync(tournament, Collections.<String>emptySet());
    }

    /** A hand ended at a tournament's table: the players it left out of chips are out, each in the place it finished. */
    void handEnded(Tournament tournament, java.util.List<String> out) throws Exception {
        synchronized (tournament.state) {
            for (String token : out) {
                JSONObject entry = tournament.entries.get(token);
                if (entry != null) {
                    entry.put("place", remaining(tournament)).put("stack", 0).put("table", "");
                    tournament.players.put(token, "busted");
                }
            }
        }
        sync(tournament, new java.util.HashSet<>(out));
    }

    /** An add-on or a re-buy (the event) bought at a tournament's table: the player's re-buys, the totals and the prize pool follow. */
    void bought(Tournament tournament, String token, String event, double price) throws Exception {
        synchronized (tournament.state) {
            String total = event.equals("mttAddOn") ? "total_add_ons" : "total_re_buys";
            tournament.state.put(total, tournament.state.optInt(total) + 1);
            JSONObject entry = tournament.entries.get(token);
            if (entry != null && !event.equals("mttAddOn")) {
                entry.put("re_buys", entry.optInt("re_buys") + 1);
            }
            tournament.bought += price;
        }
        sync(tournament, Collections.<String>emptySet());
    }

    /**
     * Puts a tournament's blind level (from 1) in its state, with the level after it, beginning now and
     * ending after its duration, its clock paused on a break (times in nanoseconds, as the client reads
     * them); answers the level.
     */
    private static JSONObject level(Tournament tournament, int number) throws Exception {
        JSONObject level = tournament.blinds.getJSONObject(number - 1);
        JSONObject next = tournament.blinds.length() > number ? tournament.blinds.getJSONObject(number) : level;
        long now = System.currentTimeMillis() * 1000000;
        tournament.state.put("blind", new JSONObject().put("current_level", number).put("current_sb", level.get("small_blind"))
                .put("current_level_start", now).put("current_level_end", now + level.getLong("duration") * 1000000000).put("current_level_pause", tournament.state.optBoolean("is_break") ? now : 0)
                .put("current_bb", level.get("big_blind")).put("current_ante", level.get("ante")).put("next_level", next.get("level"))
                .put("next_sb", next.get("small_blind")).put("next_bb", next.get("big_blind")).put("next_ante", next.get("ante")));
        return level;
    }

    /** The next blind level of a running tournament, as its clock would raise it: its tables deal their next hands with its blinds and tell their players. */
    public void blindLevel(String id) throws Exception {
        Tournament tournament = tournaments.get(id);
        JSONObject level;
        synchronized (tournament.state) {
            int number = tournament.state.getJSONObject("blind").getInt("current_level") + 1;
            if (number > tournament.blinds.length()) {
                throw new IllegalStateException(id + " is at its last blind level");
            }
            level = level(tournament, number);
        }
        for (TableRoom table : tournament.tables.values()) {
            synchronized (table.model) {
                table.model.smallBlind = (float) level.getDouble("small_blind");
                table.model.bigBlind = (float) level.getDouble("big_blind");
                table.model.blindLevel = level;
            }
            table.broadcast("tournament_message", new JSONObject().put("key", "blindLevel").put("payload", new JSONObject().put("show", true)
                    .put("duration", 10).put("message", "Blind level " + level.getInt("level") + ": " + level.getInt("small_blind") + "/" + level.getInt("big_blind"))));
        }
        sync(tournament, Collections.<String>emptySet());
    }

    /**
     * A break in a running tournament, as its clock would call it: every table hears it, with its
     * length; the blind level's clock pauses, and no hand is dealt until it ends.
     */
    public void breakTime(String id, int seconds) throws Exception {
        Tournament tournament = tournaments.get(id);
        long now = System.currentTimeMillis();
        synchronized (tournament.state) {
            tournament.state.put("is_break", true).put("break_start", now * 1000000).put("break_end", (now + seconds * 1000L) * 1000000);
            tournament.state.getJSONObject("blind").put("current_level_pause", now * 1000000);
        }
        sync(tournament, Collections.<String>emptySet());
        for (TableRoom table : tournament.tables.values()) {
            table.broadcast("tournament_message", breakMessage(seconds));
        }
        TableRoom.TIMERS.schedule(() -> {
            try {
                breakEnded(tournament);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The tournament message of a break that lasts so many seconds more. */
    static JSONObject breakMessage(long seconds) throws Exception {
        return new JSONObject().put("key", "break").put("payload",
                new JSONObject().put("show", true).put("duration", seconds).put("message", "The tournament is on a break"));
    }

    /** A break is over: the blind level's clock goes on where it paused, the next break is planned, and the tables deal again. */
    private void breakEnded(Tournament tournament) throws Exception {
        synchronized (tournament.state) {
            JSONObject blind = tournament.state.getJSONObject("blind");
            blind.put("current_level_end", blind.getLong("current_level_end") + System.currentTimeMillis() * 1000000 - blind.getLong("current_level_pause"))
                    .put("current_level_pause", 0);
            nextBreak(tournament);
        }
        sync(tournament, Collections.<String>emptySet());
        for (TableRoom table : tournament.tables.values()) {
            synchronized (table.model) {
                table.dealSoon();
            }
        }
    }

    /** Plans a running tournament's next break: five minutes before each full hour of play, for five minutes. */
    private static void nextBreak(Tournament tournament) throws Exception {
        long next = tournament.game.getLong("st") + 55 * 60000;
        while (next <= System.currentTimeMillis()) {
            next += 3600000;
        }
        tournament.state.put("is_break", false).put("break_start", next * 1000000).put("break_end", (next + 5 * 60000) * 1000000);
    }

    /** A re-buy tournament: so many re-buys a player, at or under a stack of minStack chips. */
    public Tournament addTournament(String id, String name, double buyIn, int seats, int reBuys, double minStack) throws Exception {
        Tournament mtt = addTournament(id, name, buyIn, seats);
        mtt.game.put("ty", "rebuy").put("en", "re_buy");
        mtt.state.put("entry", new JSONObject().put("type", "re_buy")
                .put("config", new JSONObject().put("limit", reBuys).put("min_stack", minStack)));
        return mtt;
    }

    /** A re-buy tournament with an add-on: so many re-buys a player, at or under a stack of minStack chips, and the add-on's chips for its price. */
    public Tournament addTournament(String id, String name, double buyIn, int seats, int reBuys, double minStack, double addOnChips, double addOnPrice) throws Exception {
        Tournament mtt = addTournament(id, name, buyIn, seats);
        mtt.game.put("ty", "rebuy").put("en", "re_buy_add_on");
        mtt.state.put("entry", new JSONObject().put("type", "re_buy_add_on").put("config", new JSONObject().put("re_buy_limit", reBuys)
                .put("re_buy_min_stack", minStack).put("add_on_chips", addOnChips).put("add_on_amount", addOnPrice)));
        return mtt;
    }

    /** The add-on of a running tournament whose entry allows one, as its clock would open it: its price, chips and length. */
    public void addOnTime(String id, double price, double chips, int seconds) throws Exception {
        if (!"re_buy_add_on".equals(tournaments.get(id).game.optString("en"))) {
            throw new IllegalStateException(id + " allows no add-on");
        }
        offer(id, "mttAddOn", price, chips, seconds);
    }

    /** The re-buys of a running re-buy tournament (or its threshold re-buys), as its clock would open them. */
    public void reBuyTime(String id, boolean threshold, double price, double chips, int seconds) throws Exception {
        if (!tournaments.get(id).game.optString("en").startsWith("re_buy")) {
            throw new IllegalStateException(id + " allows no re-buys");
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
