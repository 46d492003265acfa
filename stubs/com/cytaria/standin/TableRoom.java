/*
 * Stand-in for the game server's table socket (not part of the app): the socket.io events of one
 * table in and out, driven by its TableModel. A client is the player whose token (angutha) it
 * connected with; that token is the userId of the seat it sits at.
 */
package com.cytaria.standin;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TableRoom implements SocketIoHandler.Room {

    public final TableModel model;
    private final Set<SocketIoHandler.Client> clients = new CopyOnWriteArraySet<>();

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
        JSONObject data = args.optJSONObject(0);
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
                model.sitOut(seatId, false);
                seatStatus(seatId);
                return reply("success", "You are back").put("data",
                        new JSONObject().put("message", "You are back").put("seatId", seatId));
            case "userChat":
                String message = data.getString("message");
                for (SocketIoHandler.Client each : clients) {
                    each.emit("userMessage", new JSONObject().put("msg", message).put("seatId", seatId)
                            .put("userId", user).put("userName", seatId < 0 ? user : model.seats[seatId].userName)
                            .put("isUserMessage", true));
                }
                return reply("success", message);
            case "getStat":
                JSONArray stacks = new JSONArray();
                for (TableModel.Seat seat : model.seats) {
                    if (seat.userId != null) {
                        stacks.put(new JSONObject().put("id", seat.userId).put("na", seat.userName).put("ws", seat.stack));
                    }
                }
                return stacks;
            default:
                // tableSettings, playerRunItTwice and the tournament's mtt* requests
                return reply("success", event);
        }
    }

    /** The table's public/v1 commands (REST), answered {status, message}. */
    public JSONObject command(String token, String command, JSONObject data) throws Exception {
        synchronized (model) {
            int seatId = model.seatOf(token);
            if (command.equals("leave_table_request") && seatId >= 0) {
                model.leave(seatId);
                seatStatus(seatId);
                return new JSONObject().put("status", "success").put("message", "Left the table");
            }
        }
        return new JSONObject().put("status", "error").put("message", "unknown command " + command);
    }

    static JSONObject reply(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("data", new JSONObject().put("message", message));
    }

    /** Deals the next hand to everyone at the table, then asks the first player to act. */
    public void deal() throws Exception {
        synchronized (model) {
            if (model.startHand()) {
                dealt();
            }
        }
    }

    private void dealt() throws Exception {
        for (SocketIoHandler.Client client : clients) {
            client.emit("updateView", new JSONObject().put("event", "reset").put("seats", model.seats(userOf(client))));
            client.emit("updateView", new JSONObject().put("event", "assignDealer")
                    .put("boardData", model.boardData()).put("seats", model.seats(userOf(client))));
            client.emit("updateView", new JSONObject().put("event", "holeCards").put("seats", model.seats(userOf(client))));
        }
        turn();
    }

    private void playerAction(int seatId, String action, float amount) throws Exception {
        int boardBefore = model.board.size();
        if (seatId < 0 || !model.act(seatId, action, amount)) {
            return;
        }
        TableModel.Seat seat = model.seats[seatId];
        broadcast("opm", new JSONObject().put("action", action).put("seatId", seatId).put("betAmount", seat.bet)
                .put("stackSize", seat.stack).put("totalPot", model.pot).put("userName", seat.userName));
        if (model.board.size() != boardBefore) {
            broadcast("updateView", new JSONObject().put("event", "adjustPots").put("boardData", model.boardData())
                    .put("seats", model.seats(null)));
            broadcast("updateView", new JSONObject().put("event", "communityCards").put("boardData", model.boardData()));
        }
        List<Integer> live = model.live();
        if (model.turn < 0 && live.size() == 1) {
            int winner = live.get(0);
            broadcast("declareWinner", new JSONArray().put(new JSONObject().put(String.valueOf(winner),
                    new JSONObject().put("winAmount", model.pot).put("stackSize", model.seats[winner].stack))));
        }
        turn();
    }

    private void turn() throws Exception {
        if (model.turn < 0) {
            return;
        }
        String player = model.seats[model.turn].userId;
        for (SocketIoHandler.Client client : clients) {
            JSONObject boardData = model.boardData();
            client.emit("updateView", new JSONObject().put("event", "turnTimer").put("boardData", boardData));
            if (player.equals(userOf(client))) {
                boardData.getJSONObject("currentTurn").put("playOptions", model.playOptions());
                client.emit("updateView", new JSONObject().put("event", "playOptions").put("boardData", boardData));
            }
        }
    }

    private void seatStatus(int seatId) throws Exception {
        for (SocketIoHandler.Client client : clients) {
            client.emit("updateView", new JSONObject().put("event", "seatStatus")
                    .put("seats", new JSONObject().put(String.valueOf(seatId), model.seat(seatId, userOf(client)))));
        }
    }

    private void broadcast(String event, Object data) {
        for (SocketIoHandler.Client client : clients) {
            client.emit(event, data);
        }
    }
}
