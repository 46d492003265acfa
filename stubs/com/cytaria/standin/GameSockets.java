/*
 * Stand-in for the game server's socket.io half (not part of the app): the lobby socket
 * (/gs/lobby/socket.io/: the live listing and the opened-tables lists), the tournament lobby
 * socket (/gs/mtt/<id>/socket.io/?mode=lobby: its state, blinds and player state) and the table
 * sockets (/gs/ct/<id>/socket.io/, and /gs/mtt/<id>/socket.io/?table_id=...). It keeps the cash
 * tables and tournaments, and answers the game server's {command, data} requests from them,
 * whether they come as a socket "event" or through the public/v1 REST endpoints (command()).
 */
package com.cytaria.standin;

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

    /** A tournament: its listing row, state and blind levels, and each player's state by token. */
    public static final class Tournament {
        public final JSONObject game;
        public final JSONObject state;
        public final JSONArray blinds = new JSONArray();
        public final Map<String, String> players = new ConcurrentHashMap<>();
        final CommandRoom room;

        Tournament(GameSockets sockets, JSONObject game, JSONObject state) {
            this.game = game;
            this.state = state;
            room = sockets.new CommandRoom("mtt/" + game.optString("id"));
        }
    }

    /** Cash tables (and tournament tables) by table id. */
    public final Map<String, TableRoom> tables = new ConcurrentHashMap<>();
    public final Map<String, Tournament> tournaments = new ConcurrentHashMap<>();
    private final CommandRoom lobby = new CommandRoom("lobby");

    public GameSockets() {
        try {
            addTable(new TableModel("ct1", "Hold'em 10/20", 6, 10, 20));
            addTable(new TableModel("ct2", "Hold'em 25/50", 9, 25, 50));
            Tournament mtt = new Tournament(this,
                    new JSONObject().put("id", "mtt1").put("nm", "Daily Freezeout").put("gt", "texas_holdem")
                            .put("ty", "freezeout").put("bi", 100).put("pp", 0).put("sk", 10000).put("se", 9)
                            .put("pc", 0).put("rp", 0).put("is", false).put("sa", "2026-12-31 20:00").put("sp", "regular"),
                    new JSONObject().put("state", "registering").put("total_players", 0).put("remaining_players", 0)
                            .put("total_prize_pool", 0).put("player_list", new JSONArray()));
            for (int level = 1; level <= 3; level++) {
                mtt.blinds.put(new JSONObject().put("level", level).put("small_blind", 25 * level)
                        .put("big_blind", 50 * level).put("ante", 0).put("duration", 600));
            }
            tournaments.put("mtt1", mtt);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public TableRoom addTable(TableModel model) {
        TableRoom room = new TableRoom(model);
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
        if (url.queryParameter("table_id") != null) {
            return tables.get(url.queryParameter("table_id"));
        }
        Tournament tournament = tournaments.get(matcher.group(2));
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
                if (register) {
                    tournament.players.put(token, "registered");
                } else {
                    tournament.players.remove(token);
                }
                synchronized (tournament.state) {
                    tournament.state.put("total_players", tournament.players.size());
                    tournament.game.put("pc", tournament.players.size());
                }
                for (Client client : tournament.room.clients) {
                    client.emit("state", tournament.state);
                    if (token.equals(client.query("angutha"))) {
                        client.emit("player_state", new JSONObject().put("state", register ? "registered" : "unregistered"));
                    }
                }
                message = register ? "Registered" : "Unregistered";
                syncListing();
                break;
            default:
                return new JSONObject().put("status", "error").put("message", "unknown command " + command);
        }
        return new JSONObject().put("status", "success").put("message", message);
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
                JSONArray opened = new JSONArray();
                for (TableRoom room : tables.values()) {
                    if (room.model.seatOf(client.query("angutha")) >= 0) {
                        opened.put(room.model.id);
                    }
                }
                client.emit("sync_ct_opened_list", opened);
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
