/*
 * Plays cash-table hands against the StandInServer. The logged-in player reaches the table through
 * a SocketManager table socket and sends seat commands through PocketApi, while opponents join on
 * socket.io connections of their own and answer their turns by themselves. Before each test, start
 * logs in a player with 1000 in the poker wallet, stores the token in AppPreferences, connects the
 * manager to a six-seat 10/20 table and waits for the first full view; stop shuts the manager
 * down. The public static helpers logIn, opponent, entrant and seated use only the shared server
 * and need no instance of this class.
 */
package com.cytaria.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.cytaria.application.Pocket52App;
import com.cytaria.network.entity.growth.PotWinners;
import com.cytaria.network.entity.growth.Winner;
import com.cytaria.network.entity.seed.Cards;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;
import com.cytaria.standin.TableModel;
import com.cytaria.standin.TableRoom;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.socket.client.IO;
import io.socket.client.Socket;

/** A cash table's game against the stand-in server, through the table socket and the seat commands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Pocket52App.class)
public class TableGameTest {

    private static final int WAIT = 10000;
    /**
     * The suffix makes the table id unique on the shared server, so hands left running by other
     * tests stay apart.
     */
    private final String id = "game" + System.nanoTime();
    private StandInServer server;
    private TableRoom table;
    private SocketManager manager;
    private final TableListener listener = mock(TableListener.class);

    @Before
    public void start() throws Exception {
        server = StandInServer.shared();
        Gdx.app = mock(Application.class);
        table = server.handler(GameSockets.class).addTable(new TableModel(id, "Game", 6, 10, 20));
        // Short pause between hands; the tests that need a different timing set their own.
        table.handPause = 50;
        // The token is stored and applied before the service is built, and the manager's table
        // socket connects under the stored token.
        AppPreferences.getInstance().setAuthToken(logIn("ann", 1000));
        AppPreferences.getInstance().apply();
        manager = ((SocketManager.LocalBinder) Robolectric.buildService(SocketManager.class).create().get()
                .onBind(null)).getService();
        manager.addTable(id);
        manager.setTableListener(id, listener);
        manager.pauseTable(id);
        // The test body starts only once the client holds the table's full view.
        verify(listener, timeout(WAIT)).onFullTableView(eq(id), any());
    }

    @After
    public void stop() {
        manager.shutdown();
    }

    /** A new player with money in the poker wallet, logged in: the session token. */
    public static String logIn(String name, double pokerMoney) throws Exception {
        // The suffix, nanoTime modulo 1000000, has at most six digits, which keeps repeated names
        // such as opp distinct on the shared server.
        name += System.nanoTime() % 1000000;
        // The password, email and phone ("7" plus up to nine digits) all derive from the name;
        // pokerMoney is set on the user that addUser returns.
        StandInServer.shared().handler(RestApi.class).addUser(name, "pw-" + name, name + "@example.com", "7" + System.nanoTime() % 1000000000L)
                .pokerMoney = pokerMoney;
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(name);
        credentials.setPassword("pw-" + name);
        // Logs in over the REST API and waits for the answer through ViewRecorder; the session
        // token is read from it.
        return ViewRecorder.await(PocketApi.logIn(credentials)).getToken();
    }

    /** The seat commands, as the table's host sends them. */
    private JSONObject command(String command, JSONObject data) throws InterruptedException {
        // The callback runs on a network thread; the queue hands its answer back, and poll returns
        // null if nothing arrives within WAIT milliseconds.
        LinkedBlockingQueue<JSONObject> answers = new LinkedBlockingQueue<>();
        PocketApi.executeGsCommand(command, data, id, (tableId, sent, name, response) -> answers.add(response));
        return answers.poll(WAIT, TimeUnit.MILLISECONDS);
    }

    /** Another player, on a socket of its own: seated with a buy-in, it calls or checks (or goes all in) in turn, or waits. */
    public static Socket opponent(String id, int seatId, float buyIn, String action) throws Exception {
        String token = logIn("opp", 5000);
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        // Seating and buy-in go straight to the server as this token, and only the play itself
        // uses the socket.
        game.command("ct/" + id, token, "reserve_seat", new JSONObject().put("seatId", seatId));
        assertEquals("success", game.command("ct/" + id, token, "buy_in", new JSONObject().put("amount", buyIn)).get("status"));
        // The query's angutha parameter carries the session token that identifies the player on
        // the socket.
        return player("/gs/ct/" + id + "/socket.io/", "angutha=" + token, action);
    }

    /** Another player registered for the tournament with the fee from its poker wallet, as a second client registers: its session token. */
    public static String entrant(String tournamentId) throws Exception {
        String token = logIn("opp", 5000);
        // Registration is a POST to the tournament's API path with the token in the angutha
        // header; entry_method poker_money takes the fee from the 5000 in the wallet.
        okhttp3.Request register = new okhttp3.Request.Builder().url(ServerUrls.tournamentUrl + tournamentId + ServerUrls.apiPath)
                .header("angutha", token).post(okhttp3.RequestBody.create(new JSONObject().put("command", "register_tournament_player")
                        .put("data", new JSONObject().put("entry_method", "poker_money")).toString(), okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(register).execute()) {
            assertEquals("success", new JSONObject(answer.body().string()).get("status"));
        }
        return token;
    }

    /** The tournament's entrant at the table where its clock seated it, on a socket of its own, playing as told. */
    public static Socket seated(String tournamentId, String token, String action) throws Exception {
        for (TableRoom table : StandInServer.shared().handler(GameSockets.class).tournaments.get(tournamentId).tables.values()) {
            // seatOf returns a negative number when the token holds no seat at that table.
            if (table.model.seatOf(token) >= 0) {
                return player("/gs/mtt/" + tournamentId + "/socket.io/", "table_id=" + table.model.id + "&mode=play&angutha=" + token, action);
            }
        }
        throw new IllegalStateException("the entrant sits at no table of " + tournamentId);
    }

    /** A player's socket at a table (its path and query): it calls or checks (or goes all in) in turn, or waits. */
    private static Socket player(String path, String query, String action) throws Exception {
        IO.Options options = new IO.Options();
        options.path = path;
        options.query = query;
        // Restricted to the websocket transport, so the connection does not start with polling.
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket(ServerUrls.baseUrl, options);
        // The handler is registered before connect, so the first playOptions view is not missed.
        socket.on("updateView", args -> {
            JSONObject view = (JSONObject) args[0];
            if (view.optString("event").equals("playOptions") && !action.equals("wait")) {
                JSONObject button = view.optJSONObject("boardData").optJSONObject("currentTurn")
                        .optJSONObject("playOptions").optJSONArray("mainActionBtns").optJSONObject(1);
                // allin replaces the button's action whatever the options are; wait sends nothing
                // at all.
                String an = action.equals("allin") ? "allin" : button.optString("an");
                socket.emit("playerAction", new JSONObject(java.util.Collections.singletonMap("action", an)));
            }
        });
        socket.connect();
        return socket;
    }

    @Test
    public void seatBuyInAndAHandToTheShowdown() throws Exception {
        table.handPause = 500;
        JSONObject seat = command("reserve_seat", new JSONObject().put("seatId", 1));
        // The reserve reply carries the minimum buy-in of 400.
        assertEquals(400, seat.getJSONObject("message").getDouble("min"), 0);
        verify(listener, timeout(WAIT)).onReserveSeat(id, true, 1);
        // 5000 is more than the 1000 in Ann's wallet and is refused; buying in for the whole 1000
        // succeeds.
        assertEquals("error", command("buy_in", new JSONObject().put("seatId", 1).put("amount", 5000)).get("status"));
        assertEquals("success", command("buy_in", new JSONObject().put("seatId", 1).put("amount", 1000)).get("status"));
        verify(listener, timeout(WAIT).times(2)).fillSeat(eq(id), any()); // reserved, then bought in
        Socket opponent = opponent(id, 3, 1000, "call");

        // the hand deals itself; Ann calls or checks each street through her socket
        verify(listener, timeout(WAIT)).onHoleCards(eq(id), anyList());
        // Four betting rounds. Round n waits for Ann's (n+1)-th turn, and the first three rounds
        // each end with new community cards.
        for (int street = 0; street < 4; street++) {
            ArgumentCaptor<com.cytaria.network.entity.growth.CurrentTurn> turn =
                    ArgumentCaptor.forClass(com.cytaria.network.entity.growth.CurrentTurn.class);
            verify(listener, timeout(WAIT).times(street + 1)).onCurrentTurn(eq(id), turn.capture());
            String action = turn.getValue().getPlayOptions().getMainActionBtns().get(1).getActionName();
            // Sends the second button's action for Ann's seat 1, as the opponent's socket does for
            // its own seat.
            manager.sendTableAmount(id, action, 1, 0);
            if (street < 3) {
                verify(listener, timeout(WAIT).times(street + 1)).onCommunityCards(eq(id), any(Cards.class));
            }
        }
        verify(listener, timeout(WAIT)).onShowdown(eq(id), anyList());
        @SuppressWarnings("unchecked")
        ArgumentCaptor<List<PotWinners>> pots = ArgumentCaptor.forClass(List.class);
        verify(listener, timeout(WAIT)).onDeclareWinner(eq(id), pots.capture());
        Winner winner = pots.getValue().get(0).getWinners().get(0);
        assertNotNull(winner.getStrength());
        // the pot of 40 went to the best hand (or was split), and no chip was lost
        assertEquals(2000, table.model.seats[1].stack + table.model.seats[3].stack, 0);
        // A split pot of 40 pays 20 to each player, the least any winner can receive here.
        assertTrue(winner.getWinAmount() >= 20);
        // and the next hand deals
        verify(listener, timeout(WAIT).times(2)).onHoleCards(eq(id), anyList());
        opponent.close();
    }

    @Test
    public void allInsMakeASidePot() throws Exception {
        table.handPause = 60000; // dealt below, once all three sit
        command("reserve_seat", new JSONObject().put("seatId", 0));
        command("buy_in", new JSONObject().put("seatId", 0).put("amount", 400));
        Socket first = opponent(id, 2, 1000, "allin");
        Socket second = opponent(id, 4, 2000, "allin");
        // The long pause holds the first deal until all three players are seated, then the hand is
        // dealt at once.
        table.deal();
        ArgumentCaptor<com.cytaria.network.entity.growth.CurrentTurn> turn =
                ArgumentCaptor.forClass(com.cytaria.network.entity.growth.CurrentTurn.class);
        verify(listener, timeout(WAIT)).onCurrentTurn(eq(id), turn.capture());
        // Ann goes all in for her 400 at seat 0; both opponents answer all in too.
        manager.sendTableAmount(id, "allin", 0, 0);
        @SuppressWarnings("unchecked")
        ArgumentCaptor<List<PotWinners>> pots = ArgumentCaptor.forClass(List.class);
        verify(listener, timeout(WAIT)).onDeclareWinner(eq(id), pots.capture());
        // 400 from each of three, then 600 more from each of the two deeper stacks; 1000 returned
        assertEquals(2, pots.getValue().size());
        float won = 0;
        for (PotWinners pot : pots.getValue()) {
            for (Winner winner : pot.getWinners()) {
                won += winner.getWinAmount();
            }
        }
        // Main pot 3 × 400 = 1200 plus side pot 2 × 600 = 1200 gives 2400 paid out.
        assertEquals(2400, won, 0);
        // 400 + 1000 + 2000 = 3400 chips were brought to the table, and all of them are still
        // there.
        assertEquals(3400, table.model.seats[0].stack + table.model.seats[2].stack + table.model.seats[4].stack, 0);
        first.close();
        second.close();
    }

    @Test
    public void aPlayerWhoLetsTheTimeRunOutSitsOutAndComesBack() throws Exception {
        // A one-unit turn clock runs out before Ann acts, so the server sits her out.
        table.model.turnTime = 1;
        command("reserve_seat", new JSONObject().put("seatId", 1));
        command("buy_in", new JSONObject().put("seatId", 1).put("amount", 1000));
        Socket opponent = opponent(id, 3, 1000, "call");
        verify(listener, timeout(WAIT)).onCurrentTurn(eq(id), any());
        verify(listener, timeout(WAIT)).showSitOut(id);
        verify(listener, timeout(WAIT)).onMarkSitOut(id, true); // the server sat the player out
        verify(listener, timeout(WAIT)).onDeclareWinner(eq(id), anyList());
        manager.closeTable(id); // I'm back: dealt in again
        // A second deal of hole cards to this table's listener shows Ann was dealt back in after
        // closeTable.
        verify(listener, timeout(WAIT).times(2)).onHoleCards(eq(id), anyList());
        opponent.close();
    }
}
