package com.cytaria.lobby.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.network.PocketApi;
import com.cytaria.network.SocketManager;
import com.cytaria.network.TableListener;
import com.cytaria.network.ViewRecorder;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tournament lobby's jobs, through the activity and its pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TournamentLobbyTest {

    private GameSockets game;
    private RestApi.User user;
    /**
     * Login token; the server keys this user's registration by it (players.get(token)), and
     * registered() uses it as the player identity.
     */
    private String token;
    /**
     * Tournament id made unique with nanoTime, because the server is shared by all tests; tearDown
     * removes it again.
     */
    private String id;
    /**
     * The service instance the activity binds to, so tests can inspect its table sockets and
     * attach listeners.
     */
    private SocketManager manager;
    private LobbyTournamentActivity activity;

    @Before
    public void setUp() throws Exception {
        // One server instance serves every test, which is why user names and tournament ids are
        // made unique.
        StandInServer server = StandInServer.shared();
        game = server.handler(GameSockets.class);
        // The suffix keeps names short but distinct, e.g. nanoTime 123456789 gives "tina56789";
        // the last argument of addUser is made unique the same way.
        String name = "tina" + System.nanoTime() % 100000;
        user = server.handler(RestApi.class).addUser(name, "tina-pass", name + "@example.com", "7" + System.nanoTime() % 1000000000L);
        // 250 is chosen against the buy-in of 100: registering leaves 150 and unregistering brings
        // it back to 250.
        user.pokerMoney = 250;
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(name);
        credentials.setPassword("tina-pass");
        // The login reply's token is what the server later uses to identify this user's
        // registrations and table seat.
        token = ViewRecorder.await(PocketApi.logIn(credentials)).getToken();
        AppPreferences.getInstance().setAuthToken(token);
        AppPreferences.getInstance().setUserId(String.valueOf(user.id));
        // The token and id must be applied before open(), so the activity's requests carry this
        // user.
        AppPreferences.getInstance().apply();
        id = "mtt" + System.nanoTime();
        // Buy-in 100 and 6 seats; the 6 comes back as maxSeats in startedTable and the 100 as the
        // prize pool for one entry.
        game.addTournament(id, "Evening Freezeout", 100, 6);
        // onBind returns the LocalBinder, whose getService gives the SocketManager instance
        // itself.
        manager = ((SocketManager.LocalBinder) Robolectric.buildService(SocketManager.class).create().get().onBind(null)).getService();
        // Robolectric then hands this binder to any bindService for SocketManager, so the activity
        // and the test share one manager.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketManager.class), manager.onBind(null));
    }

    @After
    public void tearDown() {
        // Stops the manager's sockets so they do not keep running into the next test.
        manager.shutdown();
        game.tournaments.remove(id);
    }

    /** Opens the lobby as CashGamesFragment does, with the listing row's fields as extras. */
    private void open() throws Exception {
        // The row is parsed from the server's tournament JSON with LoganSquare, the same entity
        // type the listing fills.
        TournamentGameEntity row = LoganSquare.parse(game.tournaments.get(id).game.toString(), TournamentGameEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LobbyTournamentActivity.class)
                .putExtra("buyIn", row.getBigBlind()).putExtra("entry", row.getEndTime()).putExtra("gameType", row.getGameType())
                .putExtra("lateRegDuration", row.getLastDuration()).putExtra("remainingPlayers", row.getReentries())
                .putExtra("name", row.getGameName()).putExtra("players", row.getPlayerCount()).putExtra("prizePool", row.getPrizePool())
                .putExtra("speed", row.getSpeed()).putExtra("stack", row.getStartingStack()).putExtra("startTime", row.getStartTime())
                .putExtra("state", row.getScheduledAt()).putExtra("type", row.getTournamentType())
                .putExtra("seats", row.getSeatsPerTable()).putExtra("id", row.getGameId());
        // setup() takes the activity through its start-up callbacks before the test touches any
        // view.
        activity = Robolectric.buildActivity(LobbyTournamentActivity.class, intent).setup().get();
    }

    /** Runs the main looper and lays the screen out until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 20 ms sleep each, so a condition gets roughly ten seconds
        // before the AssertionError.
        for (int i = 0; i < 500; i++) {
            // Runs the tasks queued on the main looper, including callbacks posted there by other
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // RecyclerViews only create child rows during layout, so without this measure and
            // layout getChildCount would stay 0.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives background threads, such as socket and network work, time to deliver
            // their results.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private TextView text(int viewId) {
        return activity.findViewById(viewId);
    }

    private boolean shows(int viewId, String value) {
        // The view may not exist yet, for example on a page not yet created, so null counts as not
        // shown.
        return text(viewId) != null && value.equals(text(viewId).getText().toString());
    }

    private RecyclerView list(int viewId, int rows) throws InterruptedException {
        // Counts laid-out child rows, not adapter items, and waits for the exact number, so extra
        // rows also keep it waiting.
        waitFor(() -> activity.<RecyclerView>findViewById(viewId) != null
                && activity.<RecyclerView>findViewById(viewId).getChildCount() == rows);
        return activity.findViewById(viewId);
    }

    /** Registers a player with the game server, as a paid registration would. */
    private void registered(String player, String playerId, String name) throws Exception {
        // Sent on the tournament's "mtt/<id>" channel as the given player; passing the token as
        // the player makes the server record the registration under this user.
        game.command("mtt/" + id, player, "register_tournament_player",
                new JSONObject().put("player_id", playerId).put("player_name", name));
    }

    private Intent startedTable() {
        // getNextStartedActivity consumes the recorded intent, so each test can call startedTable
        // only once per launch.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isTournament", false));
        assertEquals(id, started.getStringExtra("id"));
        // game.start seats the players at table t1, so the table socket id is the tournament id
        // plus "_t1".
        assertEquals(id + "_t1", started.getStringExtra("socketId"));
        assertEquals("t1", started.getStringExtra("tournamentTableId"));
        assertEquals("texas_holdem", started.getStringExtra("gameType"));
        assertEquals(6, started.getIntExtra("maxSeats", 0));
        // The manager must already hold the table socket when the table screen is launched.
        assertTrue(manager.getTableSockets().containsKey(id + "_t1"));
        return started;
    }

    @Test
    public void showsTheStateWithItsTimer() throws Exception {
        open();
        // The starting level appearing marks that the tournament data has reached the screen.
        waitFor(() -> shows(R.id.textTournamentStartingLevelValue, "25.0/50.0"));
        assertEquals("registering", text(R.id.textTournamentStatus1).getText().toString());
        assertEquals("Tournament Starting In", text(R.id.textTournamentStatus2).getText().toString());
        assertEquals("Register", text(R.id.textTournamentAction).getText().toString());
        assertEquals("FO", text(R.id.textTournamentInfo3).getText().toString());
        // two hours to go: the countdown ticks
        waitFor(() -> text(R.id.textTournamentTime).getText().toString().matches("01:59:\\d\\d"));
    }

    @Test
    public void followsTheTournamentSocket() throws Exception {
        open();
        // With no entrants the entries read "0/0"; one registration over the socket makes them
        // "1/1".
        waitFor(() -> shows(R.id.textTournamentEntriesValue, "0/0"));
        registered("other" + id, "other", "Olga");
        waitFor(() -> shows(R.id.textTournamentEntriesValue, "1/1"));
        RecyclerView rankings = list(R.id.recyclerViewTournamentRankings, 1);
        assertEquals("Olga", ((TextView) rankings.getChildAt(0).findViewById(R.id.textTorunamentRankingName)).getText().toString());
        // the whole pool goes to the winner
        RecyclerView prizes = list(R.id.recyclerViewTournamentPrizes, 1);
        // One entry at a buy-in of 100 makes a pool of 100, shown as "100.0".
        assertEquals("100.0", ((TextView) prizes.getChildAt(0).findViewById(R.id.textTorunamentPrizeValue)).getText().toString());
    }

    @Test
    public void showsTheBlindStructure() throws Exception {
        open();
        waitFor(() -> shows(R.id.textTournamentStartingLevelValue, "25.0/50.0"));
        // Clicking opens a dialog; idling the looper lets it show before it is read.
        text(R.id.textTournamentBlindStructure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The levels list is the first child of the AlertDialog's custom view frame.
        RecyclerView levels = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(3, levels.getAdapter().getItemCount());
    }

    /** Register, the poker money mode, done: until the socket has told the lobby too. */
    private void registerWithPokerMoney() throws InterruptedException {
        waitFor(() -> shows(R.id.textTournamentAction, "Register"));
        text(R.id.textTournamentAction).performClick();
        waitFor(() -> activity.findViewById(R.id.layoutRegistrationModes).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.checkBoxRegisterCash).isEnabled());
        // Poker money is the mode selected here; Done then sends the registration.
        activity.findViewById(R.id.checkBoxRegisterCash).performClick();
        text(R.id.textRegistrationModeDone).performClick();
        // the socket's player state may come before the registration's reply: wait for both
        waitFor(() -> shows(R.id.textTournamentAction, "Unregister") && "registered".equals(BagPack.getInstance().getCache().get(id))
                && "Registration Successful".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersWithPokerMoney() throws Exception {
        open();
        registerWithPokerMoney();
        assertEquals("Registration Successful", ShadowToast.getTextOfLatestToast());
        // The server stores the registration under the login token.
        assertEquals("registered", game.tournaments.get(id).players.get(token));
        // 250 minus the buy-in of 100 leaves 150.
        assertEquals(150, user.pokerMoney, 0);
        // the rankings list the new player
        RecyclerView rankings = list(R.id.recyclerViewTournamentRankings, 1);
        assertEquals(user.username, ((TextView) rankings.getChildAt(0).findViewById(R.id.textTorunamentRankingName)).getText().toString());
    }

    @Test
    public void registeringWithoutEnoughBalanceShowsTheError() throws Exception {
        // 20 is below the buy-in of 100 and there are no coins, so both modes should show errors.
        user.pokerMoney = 20;
        user.pocketCoins = 0;
        open();
        waitFor(() -> shows(R.id.textTournamentAction, "Register"));
        text(R.id.textTournamentAction).performClick();
        waitFor(() -> activity.findViewById(R.id.layoutRegistrationModes).getVisibility() == View.VISIBLE);
        // With too little poker money the cash mode cannot be ticked.
        assertFalse(activity.findViewById(R.id.checkBoxRegisterCash).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textErrorRegistrationCash).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textErrorRegistrationCoins).getVisibility());
    }

    @Test
    public void unregisters() throws Exception {
        open();
        registerWithPokerMoney();
        // While registered, the same action button unregisters.
        text(R.id.textTournamentAction).performClick();
        waitFor(() -> "Unregistered".equals(ShadowToast.getTextOfLatestToast()) && shows(R.id.textTournamentAction, "Register"));
        assertFalse(game.tournaments.get(id).players.containsKey(token));
        // The buy-in is refunded: 150 plus 100 gives back 250.
        assertEquals(250, user.pokerMoney, 0);
    }

    @Test
    public void joinsMyTableFromMyRank() throws Exception {
        // Registering and starting before open() makes the lobby open straight into a started
        // tournament.
        registered("other" + id, "other", "Olga");
        registered(token, String.valueOf(user.id), user.username);
        game.start(id);
        open();
        waitFor(() -> shows(R.id.textTournamentAction, "Join My Table"));
        // the rankings told the lobby where the player sits
        assertEquals("t1", activity.getTableId());
        text(R.id.textTournamentAction).performClick();
        startedTable();
        // the table socket it registered finds the player at the tournament's table
        Gdx.app = mock(Application.class); // DebugLog writes through the LibGDX log
        TableListener table = mock(TableListener.class);
        manager.setTableListener(id + "_t1", table);
        manager.pauseTable(id + "_t1"); // connects
        // Olga registered first and sits in seat 0, so this user is found in seat 1; verify waits
        // up to ten seconds for the connection.
        verify(table, timeout(10000)).setCurrentUserSeatId(id + "_t1", 1);
    }

    @Test
    public void theRankingsAndTablesFollowTheChips() throws Exception {
        registered("other" + id, "other", "Olga");
        registered(token, String.valueOf(user.id), user.username);
        game.start(id);
        com.cytaria.standin.TableModel.Seat[] seats = game.tournaments.get(id).tables.get("t1").model.seats;
        // Both started with 10000: 4000 plus 16000 keeps the total of 20000.
        seats[0].stack = 4000; // Olga lost 6000 chips to the player
        seats[1].stack = 16000;
        game.lateRegEnd(id); // running: the lobby counts the time since the start
        open();
        RecyclerView rankings = list(R.id.recyclerViewTournamentRankings, 2);
        // The rankings put the bigger stack first, so this user with 16000 heads the list.
        assertEquals(user.username, ((TextView) rankings.getChildAt(0).findViewById(R.id.textTorunamentRankingName)).getText().toString());
        assertEquals("16000.0", ((TextView) rankings.getChildAt(0).findViewById(R.id.textTorunamentRankingStack)).getText().toString());
        RecyclerView tables = list(R.id.recyclerViewTournamentTables, 1);
        assertEquals("4000.0/16000.0", ((TextView) tables.getChildAt(0).findViewById(R.id.textTorunamentTableChips)).getText().toString());
        // running since the clock started it
        waitFor(() -> text(R.id.textTournamentTime).getText().toString().matches("00:00:\\d\\d"));
    }

    @Test
    public void observesTheTables() throws Exception {
        registered("other" + id, "other", "Olga");
        game.start(id);
        // With late registration over, the action turns from registering to observing.
        game.lateRegEnd(id); // running: no more registrations
        open();
        waitFor(() -> shows(R.id.textTournamentAction, "Observe Tables"));
        text(R.id.textTournamentAction).performClick();
        // Observing switches the pager to page index 3.
        assertEquals(3, activity.<ViewPager>findViewById(R.id.tournamentPager).getCurrentItem());
    }

    @Test
    public void opensARankedPlayersTable() throws Exception {
        registered("other" + id, "other", "Olga");
        game.start(id);
        open();
        // Only Olga is ranked; her row opens her table t1 even though this user is not registered.
        list(R.id.recyclerViewTournamentRankings, 1).getChildAt(0).performClick();
        startedTable();
    }

    @Test
    public void opensAListedTable() throws Exception {
        registered("other" + id, "other", "Olga");
        game.start(id);
        open();
        // The single listed table is t1, so its launch passes the same checks as joining from a
        // rank.
        list(R.id.recyclerViewTournamentTables, 1).getChildAt(0).performClick();
        startedTable();
    }
}
