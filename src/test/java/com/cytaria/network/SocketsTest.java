/*
 * Checks the lobby, tournament and table sockets against the StandInServer that all tests share.
 * Events arrive on socket threads, so Mockito listeners are verified with a timeout of WAIT
 * milliseconds. The server side is driven directly through GameSockets commands and TableRoom or
 * TableModel calls, and the test then waits for the client listener to hear the result. Tables are
 * reached either through a SocketManager service, built and bound with Robolectric, whose
 * pauseTable opens the connection, or through a TableSocket that is handed an event by hand.
 */
package com.cytaria.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.GameListingEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;
import com.cytaria.network.entity.seed.SeatsData;
import com.cytaria.network.entity.seed.Seed;
import com.cytaria.network.entity.seed.ZeroTable;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.StandInServer;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.TableModel;
import com.cytaria.standin.TableRoom;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Pocket52App.class)
public class SocketsTest {

    /**
     * Milliseconds passed to Mockito's timeout, so each verify waits up to ten seconds for socket
     * events.
     */
    private static final int WAIT = 10000;
    /**
     * The nanoTime suffix gives each test instance its own player and table id on the shared
     * server, so state left by other tests does not collide.
     */
    private final String token = "sock" + System.nanoTime();
    private StandInServer server;
    private GameSockets game;

    @Before
    public void start() throws Exception {
        server = StandInServer.shared();
        game = server.handler(GameSockets.class);
        Gdx.app = mock(Application.class); // DebugLog writes through the LibGDX log
    }

    @Test
    public void lobbySocketSyncsListingThenPlayingTournaments() throws Exception {
        // Marks this player as playing in mtt1 before connecting, so the listing's ack reports
        // that tournament.
        game.tournaments.get("mtt1").players.put(token, "playing");
        LobbyListener listener = mock(LobbyListener.class);
        LobbySocket socket = new LobbySocket(ServerUrls.baseUrl, token, listener);
        ArgumentCaptor<GameListingEntity> listing = ArgumentCaptor.forClass(GameListingEntity.class);
        verify(listener, timeout(WAIT)).onSyncListing(listing.capture());
        assertTrue(listing.getValue().getCashTables().stream().anyMatch(table -> "Hold'em 10/20".equals(table.getSubtitle())));
        assertEquals("Daily Freezeout", listing.getValue().getTournaments().get(0).getGameName());
        verify(listener, timeout(WAIT)).onOpenedTablesSynced(anyList());
        // the listing's ack: the tournaments the player is playing
        verify(listener, timeout(WAIT)).onPlayingTablesChanged(new HashSet<>(Collections.singleton("mtt1")));
        // The playing state is also stored in BagPack's cache, keyed by tournament id.
        assertEquals("playing", BagPack.getInstance().getCache().get("mtt1"));
        // the listing is live: a registration sends it again
        int players = game.tournaments.get("mtt1").players.size();
        game.command("mtt/mtt1", token + "b", "register_tournament_player", new JSONObject());
        // With atLeast(2), the captor's last value is the resent listing, whose count must be one
        // higher.
        verify(listener, timeout(WAIT).atLeast(2)).onSyncListing(listing.capture());
        assertEquals(players + 1, listing.getValue().getTournaments().get(0).getPlayerCount());
        socket.terminateSocket();
    }

    @Test
    public void tournamentSocketAsksForStateAndHearsRegistration() throws Exception {
        TournamentListener listener = mock(TournamentListener.class);
        // On connect the socket receives the lobby, the blind structure and this player's state,
        // which stays unregistered until the command below.
        TournamentSocket socket = new TournamentSocket("mtt1", ServerUrls.baseUrl, token, listener);
        ArgumentCaptor<TournamentLobbyEntity> lobby = ArgumentCaptor.forClass(TournamentLobbyEntity.class);
        verify(listener, timeout(WAIT)).onLobbyReceived(lobby.capture());
        assertEquals("registering", lobby.getValue().getState().getState());
        ArgumentCaptor<TournamentGameStateBlindsEntity> blinds = ArgumentCaptor.forClass(TournamentGameStateBlindsEntity.class);
        verify(listener, timeout(WAIT)).onBlindStructureReceived(blinds.capture());
        assertEquals(3, blinds.getValue().getBlindLevels().size());
        verify(listener, timeout(WAIT)).onPlayerStateChanged("unregistered");

        game.command("mtt/mtt1", token, "register_tournament_player", new JSONObject());
        verify(listener, timeout(WAIT)).onPlayerStateChanged("registered");
        ArgumentCaptor<TournamentLobbyStateEntity> state = ArgumentCaptor.forClass(TournamentLobbyStateEntity.class);
        verify(listener, timeout(WAIT)).onLobbyStateUpdated(state.capture());
        // The lobby state update carries the server's current player count.
        assertEquals(game.tournaments.get("mtt1").players.size(), state.getValue().getTotalPlayers());
        socket.close();
    }

    @Test
    public void tableSocketThroughSocketManager() throws Exception {
        // A six-seat table at 10/20 with the token as its id; seat 2 gets the logged-in user's
        // auth token, so the client sees itself there.
        TableRoom table = game.addTable(new TableModel(token, "Sockets", 6, 10, 20));
        table.model.sit(2, AppPreferences.getInstance().getAuthToken(), "Ann", 1000);
        table.model.sit(4, "p4", "Bob", 1000);
        // Building the service and binding with a null intent returns its LocalBinder, which gives
        // the SocketManager itself.
        SocketManager manager = ((SocketManager.LocalBinder) Robolectric.buildService(SocketManager.class).create().get()
                .onBind(null)).getService();
        assertTrue(SocketManager.isRunning());
        TableListener listener = mock(TableListener.class);
        manager.addTable(token);
        manager.setTableListener(token, listener);
        manager.pauseTable(token); // connects

        ArgumentCaptor<Seed> seed = ArgumentCaptor.forClass(Seed.class);
        verify(listener, timeout(WAIT)).onConfig(eq(token), seed.capture());
        assertEquals(20, seed.getValue().getBb(), 0);
        ArgumentCaptor<ZeroTable> view = ArgumentCaptor.forClass(ZeroTable.class);
        verify(listener, timeout(WAIT)).onFullTableView(eq(token), view.capture());
        assertEquals("Bob", view.getValue().getSeatsData().get(4).getUserName());
        // Seat 2 is reported as the current user's seat because its player id matches the stored
        // auth token.
        verify(listener, timeout(WAIT)).setCurrentUserSeatId(token, 2);

        table.deal();
        @SuppressWarnings("unchecked")
        ArgumentCaptor<List<SeatsData>> cards = ArgumentCaptor.forClass(List.class);
        verify(listener, timeout(WAIT)).onHoleCards(eq(token), cards.capture());
        // The first entry is seat 2's, its cards joined with single spaces to match the client's
        // string.
        assertEquals(2, cards.getValue().size()); // the seats in the hand
        assertEquals(String.join(" ", table.model.seats[2].cards), cards.getValue().get(0).getHoleCards().getCards());

        // heads-up, the button (seat 2, first dealt) acts first: a call evens the blinds
        manager.sendTableAmount(token, "call", 2, 0);
        verify(listener, timeout(WAIT)).onPlayerBet(eq(token), any());
        // Seat 2 starts with 1000 and posts the small blind of 10; the call adds 10 to match the
        // big blind of 20, leaving 980.
        assertEquals(980, table.model.seats[2].stack, 0);

        // the chat comes back to the table (an accepted one is not answered: no moderator message)
        manager.sendTableEvent(token, "hello", 2);
        verify(listener, timeout(WAIT)).onUserMessage(token, "Ann", 2, "hello");

        // The leave goes through PocketApi rather than the manager, yet the table listener still
        // hears emptySeat.
        PocketApi.leaveTable(token); // the seat empties on the server and at the table
        verify(listener, timeout(WAIT)).emptySeat(eq(token), any());
        assertNull(table.model.seats[2].userId);
        manager.shutdown();
    }

    @Test
    public void aViewWithoutACurrentUserStillGivesTheSeats() throws Exception {
        // This socket is never connected; the event is passed straight to onTableEvent, so the
        // verify below needs no timeout.
        TableSocket socket = new TableSocket(false, token, "", token, token, "", ServerUrls.baseUrl);
        TableListener listener = mock(TableListener.class);
        socket.setListener(listener);
        // The view is built by the model itself, with a null argument, and then has its
        // currentUser removed.
        JSONObject view = new TableModel(token, "Rail", 6, 10, 20).fullTableView(null);
        view.remove("currentUser"); // one who only watches
        socket.onTableEvent("fullTableView", view);
        verify(listener).onSeatsData(eq(token), anyList());
    }

    @Test
    public void tournamentTableFollowsTheServersTableId() {
        TableRoom table = game.addTable(new TableModel(token, "Final table", 9, 50, 100));
        game.tables.put("moved" + token, table); // the client still asks for the table it was at
        SocketManager manager = ((SocketManager.LocalBinder) Robolectric.buildService(SocketManager.class).create().get()
                .onBind(null)).getService();
        TableListener listener = mock(TableListener.class);
        // s1 is the manager's key for this table. The listener hears the move from the stale id to
        // the server's id, and the full view then arrives under mtt1_ followed by the server's
        // table id.
        manager.addTableDetailed("s1", "mtt1", "moved" + token, ServerUrls.baseUrl, token, "view");
        manager.setTableListener("s1", listener);
        manager.pauseTable("s1");
        verify(listener, timeout(WAIT)).onTableIdChanged("moved" + token, token, "mtt1");
        verify(listener, timeout(WAIT)).onFullTableView(eq("mtt1_" + token), any());
        manager.shutdown();
    }
}
