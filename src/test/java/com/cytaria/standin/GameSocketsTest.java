package com.cytaria.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class GameSocketsTest {

    private final StandInServer server;
    private final GameSockets sockets;
    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

    public GameSocketsTest() throws Exception {
        server = new StandInServer().start();
        sockets = server.handler(GameSockets.class);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private Socket connect(String path, String query, boolean websocket, String... events) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.path = path;
        options.query = query;
        if (websocket) {
            options.transports = new String[]{"websocket"};
        }
        Socket socket = IO.socket(server.baseUrl(), options);
        for (String event : events) {
            socket.on(event, args -> received.add(event + " " + (args.length > 0 ? args[0] : "")));
        }
        return socket.connect();
    }

    private String next() throws InterruptedException {
        Object event = received.poll(10, TimeUnit.SECONDS);
        return String.valueOf(event);
    }

    private Ack answer() {
        return args -> received.add(args[0]);
    }

    @Test
    public void lobbySendsListingAndAnswersOpenedList() throws Exception {
        Socket socket = connect("/gs/lobby/socket.io/", "angutha=gg", true, "sync_listing", "sync_ct_opened_list");
        JSONObject listing = new JSONObject(next().substring("sync_listing ".length()));
        assertEquals(2, listing.getJSONArray("ct").length());
        assertEquals("sync_ct_opened_list []", next());
        sockets.command("mtt/mtt1", "gg", "register_tournament_player", new JSONObject());
        socket.emit("event", new JSONObject().put("command", "get_mtt_opened_list"), answer());
        assertEquals("registered", ((JSONObject) received.poll(10, TimeUnit.SECONDS)).getJSONObject("message").getString("mtt1"));
        socket.close();
    }

    @Test
    public void tournamentOverPollingAnswersAndPushesPlayerState() throws Exception {
        Socket socket = connect("/gs/mtt/mtt1/socket.io/", "angutha=gg&mode=lobby", false, "connect", "player_state");
        assertEquals("connect ", next());
        socket.emit("event", new JSONObject().put("command", "get_state"), answer());
        assertEquals("registering", ((JSONObject) received.poll(10, TimeUnit.SECONDS)).getJSONObject("message").getString("state"));
        Thread.sleep(1500); // lets the client upgrade to the WebSocket
        sockets.command("mtt/mtt1", "gg", "register_tournament_player", new JSONObject());
        assertEquals("player_state {\"state\":\"registered\"}", next());
        socket.close();
    }

    @Test
    public void tableDealsAndTakesPlayerActions() throws Exception {
        TableRoom table = sockets.tables.get("ct1");
        table.model.sit(0, "p0", "Ann", 1000);
        table.model.sit(1, "p1", "Bob", 1000);
        Socket p0 = connect("/gs/ct/ct1/socket.io/", "angutha=p0", true, "config", "updateView", "opm", "declareWinner");
        assertTrue(next().startsWith("config {"));
        JSONObject view = new JSONObject(next().substring("updateView ".length()));
        assertEquals("fullTableView", view.getString("event"));
        assertEquals(0, view.getJSONObject("currentUser").getInt("seatId"));
        table.deal();
        // heads-up: the dealer posts the small blind and acts first
        int first = table.model.turn;
        assertEquals(table.model.dealer, first);
        String cards = String.join(" ", table.model.seats[0].cards);
        String holeCards;
        do {
            holeCards = next();
        } while (!holeCards.contains("\"holeCards\",") && !holeCards.contains("\"event\":\"holeCards\""));
        assertTrue(holeCards, holeCards.contains(cards));
        Socket actor = first == 0 ? p0 : connect("/gs/ct/ct1/socket.io/", "angutha=p1", true);
        Thread.sleep(500);
        actor.emit("playerAction", new JSONObject().put("action", "fold").put("param", 0).put("seatId", first));
        String event;
        do {
            event = next();
        } while (!event.startsWith("declareWinner"));
        assertTrue(table.model.seats[first].fold);
        assertEquals(1010, table.model.seats[1 - first].stack, 0.001);
        p0.close();
        actor.close();
    }
}
