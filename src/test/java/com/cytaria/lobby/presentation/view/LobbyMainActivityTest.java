package com.cytaria.lobby.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.AndroidLauncher;
import com.cytaria.BlinkObserver;
import com.cytaria.R;
import com.cytaria.admin.AdminSettingsActivity;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.presentation.view.fragments.CashGameFragment;
import com.cytaria.lobby.presentation.view.fragments.CashGamesFragment;
import com.cytaria.network.PocketApi;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.network.ViewRecorder;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.presentation.view.LoginActivity;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.session.LogoutTask;
import com.cytaria.session.SessionManager;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The lobby screen's jobs, tapped as a user would, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyMainActivityTest {

    private RestApi server;
    private RestApi.User user;
    private String token;
    /**
     * Created directly rather than by the system, then handed out to the lobby's bind; shut down
     * after each test.
     */
    private SocketManager sockets;
    private ActivityController<LobbyMainActivity> controller;
    private LobbyMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared().handler(RestApi.class);
        // The suffix keeps the user unique on the shared server.
        String name = "erin" + System.nanoTime() % 100000;
        user = server.addUser(name, "erin-pass", name + "@example.com", "8" + System.nanoTime() % 1000000000L);
        // 500 of user money is the base the cashier and profile checks count from.
        user.userMoney = 500;
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(name);
        credentials.setPassword("erin-pass");
        // A real login, so the server knows the session that later requests and socket checks use.
        token = ViewRecorder.await(PocketApi.logIn(credentials)).getToken();
        AppPreferences.getInstance().setAuthToken(token);
        // Cleared here because the log-out test sets it; apply stores both values.
        AppPreferences.getInstance().setLoggedOut(false);
        AppPreferences.getInstance().apply();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as the host does from the manifest
        // the system's part: binding to the app's own socket service
        sockets = Robolectric.buildService(SocketManager.class).create().get();
        // Maps the service's component to its binder, so the lobby's bindService connects to this
        // instance.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), SocketManager.class), sockets.onBind(null));
    }

    @After
    public void tearDown() {
        // Each test runs start, so a controller exists here.
        controller.destroy();
        sockets.shutdown();
        // Resets any scheduler a test swapped in so the next test gets the real ones; the banner
        // is cleared on the shared server for the same reason.
        RxJavaPlugins.reset();
        server.banner = null;
    }

    private void start() throws Exception {
        controller = Robolectric.buildActivity(LobbyMainActivity.class).setup();
        activity = controller.get();
        // Counts the server's cash rows, then waits for the lobby's list to show that many.
        int tables = listed("ct", row -> true);
        waitFor("listing shown", () -> rows(cashTables()) == tables);
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private void waitForToast(String text) throws InterruptedException {
        // valueOf turns a missing toast into "null" instead of throwing; a prefix match lets a
        // toast carry more text, such as an order number.
        waitFor(text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    private void tap(int id) {
        // Idling before the click settles pending work, and idling after runs what the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first page of a type: the cash tables are page 0, the tournaments page 1. */
    private View page(Class<? extends Fragment> type) {
        // Returns the first fragment of the type and throws when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private RecyclerView cashTables() {
        return page(CashGameFragment.class).findViewById(R.id.cashGameTablesRecyclerView);
    }

    private RecyclerView tournaments() {
        return page(CashGamesFragment.class).findViewById(R.id.cashGameTablesRecyclerView);
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out on a 1000 by 5000 area creates the view holders; without a
        // layout, no holder is found for any position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose name (textTournamentName) is the given one. */
    private static View row(RecyclerView list, String name) {
        // Also works as an assertion that a row with that name exists.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.textTournamentName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The game server's rows of the listing that match. */
    private static int listed(String kind, java.util.function.Predicate<org.json.JSONObject> match) throws Exception {
        // kind picks an array of the listing, as "ct" for cash tables and "mtt" for tournaments in
        // these tests.
        org.json.JSONArray rows = StandInServer.shared().handler(GameSockets.class).listing().getJSONArray(kind);
        int count = 0;
        for (int i = 0; i < rows.length(); i++) {
            count += match.test(rows.getJSONObject(i)) ? 1 : 0;
        }
        return count;
    }

    private Intent nextStarted() {
        // Each call takes the next started activity in order, so calls line up with the taps that
        // started them.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types an amount into the cashier's amount dialog and confirms it. */
    private void enterAmount(int amount) {
        // The latest dialog is the amount dialog the tap just opened; its custom view is the
        // amount field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(String.valueOf(amount));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listingFromTheServerThenTheLobbySocketWithItsOpenedTables() throws Exception {
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        // Seated on the server before the lobby starts, so the lobby socket reports ct2 as an
        // opened table; finally frees the seat for other tests on the shared server.
        game.tables.get("ct2").model.sit(0, token, user.username, 1000);
        try {
            start();
            int listedTournaments = listed("mtt", row -> true);
            waitFor("tournaments", () -> rows(tournaments()) == listedTournaments);
            // Throws if the tournament list lacks the row, which makes this a presence check.
            row(tournaments(), "Daily Freezeout");
            // the lobby socket tells which tables the player has open: they show as Playing, in the strip
            RecyclerView strip = activity.findViewById(R.id.multipleGameTablesList);
            waitFor("opened tables", () -> rows(strip) == 1);
            assertEquals("Hold'em 25/50", ((TextView) row(strip, 0).findViewById(R.id.textTournamentName)).getText().toString());
            View table = row(cashTables(), "Hold'em 25/50");
            assertEquals("Playing", ((TextView) table.findViewById(R.id.btnActionItemTournament)).getText().toString());
            assertEquals("Buy-in 1000 - 5000", ((TextView) table.findViewById(R.id.textTournamentStack)).getText().toString());

            // Starting a blink gives the strip row's name an animated background; stopping it
            // before the tap keeps the check to one state.
            BlinkObserver.getInstance().startBlinking("ct2");
            shadowOf(Looper.getMainLooper()).idle();
            TextView name = row(strip, 0).findViewById(R.id.textTournamentName);
            assertTrue(name.getBackground() instanceof AnimationDrawable);
            BlinkObserver.getInstance().stopBlinking("ct2");
            // Tapping the strip row starts the launcher again for that same table.
            row(strip, 0).performClick();
            Intent reopen = nextStarted();
            assertEquals(AndroidLauncher.class.getName(), reopen.getComponent().getClassName());
            assertEquals("ct2", reopen.getStringExtra("socketId"));
        } finally {
            game.tables.get("ct2").model.leave(0);
        }
    }

    @Test
    public void gameTypeTabsAndComingSoonPages() throws Exception {
        start();
        RecyclerView tabs = activity.findViewById(R.id.gameListTab);
        // Tabs 1 and 3 move the pager; page 3 shows the coming-soon layout.
        row(tabs, 1).performClick();
        assertEquals(1, activity.mGamesPager.getCurrentItem());
        row(tabs, 3).performClick();
        // Idled so the pager has settled on page 3 before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.mGamesPager.getCurrentItem());
        // instantiateItem returns the adapter's fragment for page 3, whose view is checked.
        Fragment comingSoon = (Fragment) activity.mGamesPager.getAdapter().instantiateItem(activity.mGamesPager, 3);
        assertEquals(View.VISIBLE, comingSoon.getView().findViewById(R.id.layoutComingSoon).getVisibility());
        activity.mGamesPager.setCurrentItem(0);
        // The tab of the shown page has white text.
        assertEquals(android.graphics.Color.WHITE, ((TextView) row(tabs, 0).findViewById(R.id.textGameType)).getCurrentTextColor());
        // The rewards section hides the pager's parent and shows the coming-soon layout instead.
        activity.mRadioRewards.setChecked(true);
        assertEquals(View.VISIBLE, activity.mLayoutComingSoon.getVisibility());
        assertEquals(View.GONE, ((View) activity.mGamesPager.getParent()).getVisibility());
    }

    @Test
    public void filtersNarrowAndResetTheLists() throws Exception {
        start();
        tap(R.id.gameFilterFab);
        assertEquals(View.VISIBLE, activity.mCashTablesFilterLayout.getVisibility());
        // Ticking one seat box clears the All box of that group.
        tap(R.id.checkBox6MaxPlayers);
        assertFalse(activity.mCheckBoxAllMaxPlayers.isChecked());
        tap(R.id.textFilterDone);
        assertEquals(View.GONE, activity.mCashTablesFilterLayout.getVisibility());
        // A 6-max filter keeps rows whose seat count se is above 2 and at most 6.
        assertEquals(listed("ct", row -> row.optInt("se") > 2 && row.optInt("se") <= 6), rows(cashTables()));
        row(cashTables(), "Hold'em 10/20");
        // Reset brings back every listed cash table.
        tap(R.id.textFilterReset);
        assertEquals(listed("ct", row -> true), rows(cashTables()));

        // The third quick filter leaves no cash tables and shows the error text; the first brings
        // the list back.
        row(activity.findViewById(R.id.filterListLobby), 2).performClick();
        assertEquals(0, rows(cashTables()));
        assertEquals(View.VISIBLE, page(CashGameFragment.class).findViewById(R.id.textErrorCashGames).getVisibility());
        row(activity.findViewById(R.id.filterListLobby), 0).performClick();

        // The tournament page has its own filter layout, with its own Done and Reset views.
        activity.mGamesPager.setCurrentItem(1);
        tap(R.id.gameFilterFab);
        assertEquals(View.VISIBLE, activity.mTournamentsFilterLayout.getVisibility());
        tap(R.id.checkBoxTournamentRunning);
        tap(R.id.checkBoxTournamentAnnounced);
        tap(R.id.textFilterDone1);
        // Two boxes of one group keep rows in either state.
        assertEquals(listed("mtt", row -> row.optString("sa").matches("running|announced")), rows(tournaments()));
        tap(R.id.textFilterReset1);
        assertEquals(listed("mtt", row -> true), rows(tournaments()));
    }

    @Test
    public void aTournamentStateBoxNarrowsInEitherGroup() throws Exception {
        StandInServer.shared().handler(GameSockets.class).start("mtt20"); // in late registration, the others registering
        start();
        activity.mGamesPager.setCurrentItem(1);
        int all = listed("mtt", row -> true);
        waitFor("tournaments", () -> rows(tournaments()) == all);
        tap(R.id.gameFilterFab);
        // Upcoming keeps only rows whose state is registering.
        tap(R.id.checkBoxTournamentUpcoming);
        tap(R.id.textFilterDone1);
        assertEquals(listed("mtt", row -> row.optString("sa").equals("registering")), rows(tournaments()));
        tap(R.id.gameFilterFab);
        tap(R.id.checkBoxTournamentUpcoming); // its group back at All
        // With the first group back at All, late registration keeps only rows in that state.
        tap(R.id.checkBoxTournamentLateReg);
        tap(R.id.textFilterDone1);
        assertEquals(listed("mtt", row -> row.optString("sa").equals("late_registration")), rows(tournaments()));
    }

    @Test
    public void openingTablesAndTournaments() throws Exception {
        start();
        // A single tap opens one table, with its id, name, game type and seat count in the extras.
        row(cashTables(), "Hold'em 10/20").performClick();
        Intent single = nextStarted();
        assertEquals(AndroidLauncher.class.getName(), single.getComponent().getClassName());
        assertEquals("openTableModeSingle", single.getStringExtra("openTableMode"));
        assertEquals("ct1", single.getStringExtra("socketId"));
        assertEquals("Hold'em 10/20", single.getStringExtra("tableName"));
        assertEquals("texas_holdem", single.getStringExtra("gameType"));
        assertEquals(6, single.getIntExtra("maxSeats", 0));

        // A long press starts multi-selection; the tap on a second table adds it, and Open All
        // sends both in one intent.
        row(cashTables(), "Hold'em 10/20").performLongClick();
        row(cashTables(), "Hold'em 25/50").performClick();
        tap(R.id.textOpenAll);
        Intent multi = nextStarted();
        assertEquals("openTableModeMulti", multi.getStringExtra("openTableMode"));
        assertEquals(2, multi.getParcelableArrayListExtra("tableList").size());

        // A tournament row opens the tournament lobby with its id and name.
        row(tournaments(), "Daily Freezeout").performClick();
        Intent tournament = nextStarted();
        assertEquals(LobbyTournamentActivity.class.getName(), tournament.getComponent().getClassName());
        assertEquals("mtt1", tournament.getStringExtra("id"));
        assertEquals("Daily Freezeout", tournament.getStringExtra("name"));
    }

    @Test
    public void profileReferralAndVerifyEmail() throws Exception {
        start();
        activity.mRadioProfile.setChecked(true);
        // The profile fills in once the server's answer arrives, hence the wait.
        waitFor("profile", () -> text(R.id.textUserProfileName).equals(user.username));
        assertEquals(user.email, text(R.id.textUserProfileEmail));
        assertEquals("User money: 500.00", text(R.id.textUserProfileRealMoney));
        assertEquals(View.VISIBLE, activity.mLayoutVerifyEmailPopup.getVisibility());
        tap(R.id.imageCloseVerifyEmailPopup);
        assertEquals(View.GONE, activity.mLayoutVerifyEmailPopup.getVisibility());

        // The referral code starts a chooser whose wrapped share intent carries the code in its
        // text.
        tap(R.id.textProfileReferralCodeValue);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(user.referralCode));
        // The referral label loads the refer page in the in-app web view.
        tap(R.id.textProfileReferralCode);
        assertEquals(View.VISIBLE, activity.mWebViewRedirect.getVisibility());
        assertTrue(shadowOf(activity.mWebViewRedirect).getLastLoadedUrl().endsWith("/refer"));
    }

    @Test
    public void cashierMovesMoneyAndShowsTheServersErrors() throws Exception {
        start();
        activity.mRadioCashier.setChecked(true);
        tap(R.id.textDepositAddPokerMoney);
        // Moves 200 from the 500 of user money, leaving 300.
        enterAmount(200);
        waitForToast("Poker money added");
        assertEquals("User money: 300.00", text(R.id.textDepositUserMoney));
        String apis = ServerUrls.apisUrl;
        ServerUrls.apisUrl = "http://127.0.0.1:1/apis/v1"; // the server out of reach
        try {
            tap(R.id.textDepositAddPokerMoney);
            enterAmount(200);
            waitForToast("Internet is facing some issues");
        } finally {
            // Restored in finally so a failure here does not leave later requests pointed at the
            // closed port.
            ServerUrls.apisUrl = apis;
        }

        activity.mRadioWithdrawal.setChecked(true);
        tap(R.id.textWithdrawWithdrawPocketBalance);
        // 1000 exceeds the 300 left; 100 does not.
        enterAmount(1000);
        waitForToast("Insufficient balance");
        tap(R.id.textWithdrawWithdrawPocketBalance);
        enterAmount(100);
        waitForToast("Withdrawal requested");

        // Adds 50 of poker money so there are earnings to transfer.
        user.pokerMoney += 50;
        tap(R.id.textWithdrawTransferToPocketBalance);
        waitFor("earnings", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("TDS deducted: 15.00"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Earnings transferred");
        // 235 matches 300 less the 100 withdrawal, plus the 50 of earnings less 15 of TDS.
        assertEquals("User money: 235.00", text(R.id.textWithdrawUserPocketBalance));

        activity.mRadioDeposit.setChecked(true);
        tap(R.id.textDepositMakeDeposit);
        enterAmount(500);
        WebView page = activity.mWebView;
        waitFor("payment page", () -> page.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/pay/ORD"));
        // the payment page returns to the notify url: the order is still pending on the stand-in
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, StandInServer.shared().baseUrl() + "/pay/notify");
        // The app reads the order back on the notify url and toasts its state, then hides the
        // page.
        waitForToast("Payment pending for order ORD");
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void transactionHistoryByDateAndType() throws Exception {
        // 400 of user money, less 100 moved to the poker wallet and 50 withdrawn, before the lobby
        // starts.
        user.userMoney = 400;
        ViewRecorder.await(PocketApi.transferToPokerWallet(100));
        ViewRecorder.await(PocketApi.withdrawMoney(50));
        start();
        activity.mRadioCashier.setChecked(true);
        activity.mRadioTransactions.setChecked(true);
        RecyclerView history = activity.mRecyclerViewTransactionsHistory;
        // Three rows: today's date group and its two entries, the group shown opened.
        waitFor("today's group, opened", () -> rows(history) == 3);
        tap(R.id.radioTransactionsWithdraw);
        // Filtering by withdrawals leaves the group and its one withdrawal.
        assertEquals(2, rows(history));
        assertEquals("Withdrawn from User Money", ((TextView) row(history, 1).findViewById(R.id.textTransactionTypeLabel)).getText().toString());
        // Tapping the group row closes it, leaving only the group.
        row(history, 0).performClick();
        assertEquals(1, rows(history));
        tap(R.id.radioTransactionsWithdraw);

        // Date filtering asks first for the start date, then for the end date, each confirmed with
        // the positive button.
        tap(R.id.textTransactionsDate);
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        from.updateDate(2020, 0, 1);
        from.onClick(from, DialogInterface.BUTTON_POSITIVE);
        DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
        to.updateDate(2020, 0, 31);
        to.onClick(to, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2020-01-01 - 2020-01-31", text(R.id.textTransactionsDate));
        // The transactions are dated today, so January 2020 holds none.
        waitFor("nothing in that month", () -> rows(history) == 0);
    }

    @Test
    public void bannerTokenRefreshAndNoteColours() throws Exception {
        // The banner points at an image in the assets.
        server.banner = "src/main/assets/table.png";
        TestScheduler clock = new TestScheduler();
        // Swapping the computation scheduler for a test clock lets the five-minute token refresh
        // be run at once.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        start();
        waitFor("banner", () -> activity.mLayoutInterstitialBanner.getVisibility() == View.VISIBLE);
        tap(R.id.imageCloseInterstitialBanner);
        assertEquals(View.GONE, activity.mLayoutInterstitialBanner.getVisibility());

        // The note colours arrive with the lobby's data; this waits for one known colour.
        waitFor("note colours", () -> BagPack.getInstance().getList() != null && BagPack.getInstance().getList().contains("#43a047"));

        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        // Advancing the clock five minutes runs the refresh, which stores a token different from
        // the login one.
        waitFor("token refreshed", () -> !token.equals(AppPreferences.getInstance().getAuthToken()));
    }

    @Test
    public void balancesShownAnewWhenTheLobbyComesBack() throws Exception {
        user.pokerMoney = 260;
        start();
        waitFor("balances", () -> text(R.id.textLobbyChipTopup).equals("260.00"));
        // Stopped first, so the balances must be fetched again on coming back.
        controller.pause().stop(); // a table covers the lobby, and its buy-in takes from the poker wallet
        // The server takes 160 of the 260, leaving 100.
        StandInServer.shared().handler(GameSockets.class).wallet.take(token, 160);
        controller.restart().resume();
        waitFor("balances anew", () -> text(R.id.textLobbyChipTopup).equals("100.00"));
    }

    /** The lobby opens a cash table and a tournament lobby: their intents. */
    private Intent[] openTableAndTournamentLobby() throws Exception {
        // Waits for the tournament list, so its row can be tapped, then reads both intents in tap
        // order: table first, then tournament lobby.
        start();
        waitFor("tournaments", () -> rows(tournaments()) > 0);
        row(cashTables(), "Hold'em 10/20").performClick();
        row(tournaments(), "Daily Freezeout").performClick();
        return new Intent[]{nextStarted(), nextStarted()};
    }

    /** The app's own screen, started over the lobby. */
    private static ActivityController<?> cover(Intent screen) throws Exception {
        // Builds the activity class named by the intent's component and takes it through its setup
        // with that intent.
        return Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(android.app.Activity.class), screen).setup();
    }

    @Test
    public void theSessionStaysActiveAtTheTableAndTheTournamentLobby() throws Exception {
        for (Intent screen : openTableAndTournamentLobby()) {
            controller.pause().stop(); // the app's own screen covers the lobby
            ActivityController<?> covering = cover(screen);
            // While the app's own screen is in front, the session's timer field is null.
            assertNull("no idle log-out counting", ReflectionHelpers.getField(SessionManager.getInstance(), "timer"));
            // Pausing the covering screen sets the timer, as when the player leaves the app.
            covering.pause(); // the player leaves the app from there
            assertNotNull("the idle log-out counts", ReflectionHelpers.getField(SessionManager.getInstance(), "timer"));
            covering.stop().destroy();
            // Brings the lobby back so the next screen covers it the same way.
            controller.restart().resume();
        }
    }

    @Test
    public void backAtTheTableOrTheTournamentLobbyAfterTheIdleLogoutTheLogin() throws Exception {
        Intent[] screens = openTableAndTournamentLobby();
        controller.pause().stop();
        for (Intent screen : screens) {
            ActivityController<?> covering = cover(screen);
            covering.pause().stop(); // the player leaves the app from there
            // Run directly instead of waiting for the session's timer.
            new LogoutTask().run(); // the session's timer, 30 minutes later
            covering.restart().resume();
            // On coming back after the log-out, each covering screen finishes.
            assertTrue("closed for the lobby under it", covering.get().isFinishing());
            covering.pause().stop().destroy();
        }
        controller.restart().resume();
        // Only the lobby, once back in front, starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutAndTheIdleLogout() throws Exception {
        GameSockets.Wallet sessions = StandInServer.shared().handler(GameSockets.class).wallet;
        start();
        TestScheduler network = new TestScheduler(); // the request waits for the network until the lobby has closed
        // The network scheduler is held, so the log-out request is only sent once triggered, after
        // the lobby is destroyed.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        tap(R.id.textLogout);
        controller.destroy();
        waitFor("the server's session ended", () -> {
            // Each round lets held network work run, until the server's wallet no longer knows the
            // token.
            network.triggerActions();
            return sessions.name(token) == null;
        });
        // Null restores the default handler before the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Log-out stores an empty token, marks the user logged out and stops the socket service.
        assertEquals("", AppPreferences.getInstance().getAuthToken());
        assertTrue(AppPreferences.getInstance().isLoggedOut());
        assertFalse(SocketManager.isRunning());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Logs back in with the same token to check the idle log-out on a fresh lobby.
        AppPreferences.getInstance().setAuthToken(token);
        AppPreferences.getInstance().setLoggedOut(false);
        AppPreferences.getInstance().apply();
        start();
        controller.pause();
        new LogoutTask().run(); // what the session's timer runs after 30 idle minutes
        controller.resume();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoOpensTheAdminSettings() throws Exception {
        start();
        // Five taps on the logo open the admin settings.
        for (int i = 0; i < 5; i++) {
            tap(R.id.imageLogo);
        }
        assertEquals(AdminSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredSessionShowsTheServersError() throws Exception {
        start();
        // Swapped after start, so only the following cashier request carries the expired token.
        AppPreferences.getInstance().setAuthToken("expired");
        AppPreferences.getInstance().apply();
        activity.mRadioCashier.setChecked(true);
        tap(R.id.textDepositAddPokerMoney);
        enterAmount(10);
        waitForToast("Your session has expired, please log in again");
    }
}
