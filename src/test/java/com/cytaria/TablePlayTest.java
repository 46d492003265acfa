/*
 * Plays real table jobs through the actors a player touches, checking both the stage and
 * StandInServer's table state. Before each test, Ann's token is stored, a fresh six-seat 10/20
 * table is added under a unique id, and a SocketManager service is built and bound as the
 * application's SocketManager. AndroidLauncher is then opened on that table. Tests find actors by
 * polling the LibGDX stage (await), wait on server fields in table.model (waitUntil), and tap
 * through StageActors. Opponents are extra sockets from TableGameTest.opponent, and hands are
 * dealt only when a test calls deal. close tears down the activity and service and resets the
 * static ping interval.
 */
package com.cytaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytaria.StageActors.drawn;
import static com.cytaria.StageActors.find;
import static com.cytaria.StageActors.onGdx;
import static com.cytaria.StageActors.tap;
import static com.cytaria.StageActors.tapNow;
import static com.cytaria.StageActors.texture;

import android.content.ComponentName;
import android.content.Intent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.cytaria.cards.CardActor;
import com.cytaria.cards.CardData;
import com.cytaria.chat.ChatView;
import com.cytaria.handstrength.HandStrengthCard;
import com.cytaria.handstrength.HandStrengthTable;
import com.cytaria.ui2.CheckListItem;
import com.cytaria.application.Pocket52App;
import com.cytaria.buyin.BuyInDialog;
import com.cytaria.cashtable.CashTableGameInfo;
import com.cytaria.cashtable.RankRow;
import com.cytaria.cashtable.TournamentGameInfo;
import com.cytaria.model2.BetPanel;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.network.TableGameTest;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.profile.TableView;
import com.cytaria.seat2.PokerSeat;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.notes.NotesDialog;
import com.cytaria.seat.PlayerSeat;
import com.cytaria.ui.DealerActor;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.SocketIoHandler;
import com.cytaria.standin.StandInServer;
import com.cytaria.standin.TableModel;
import com.cytaria.standin.TableRoom;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.socket.client.Socket;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A player at a cash table: each job through the actors the player touches, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Pocket52App.class)
public class TablePlayTest {

    /**
     * A 15-second limit shared by launch, await and waitUntil; all three poll every 50 ms until it
     * runs out.
     */
    private static final long WAIT = 15000;
    /**
     * JUnit builds a new instance for each test, so nanoTime gives every test its own table id on
     * the shared server, and tables left by earlier tests never match.
     */
    private final String id = "play" + System.nanoTime();
    /**
     * The room addTable returned; its model is the server-side state (seats, turn, board, awards)
     * that the assertions read.
     */
    private TableRoom table;
    private SocketManager manager;
    private ActivityController<AndroidLauncher> controller;
    /**
     * The launcher's Group for the current table. Each launch resets it, so it always refers to
     * the most recently opened activity.
     */
    private Group view;

    @Before
    public void open() throws Exception {
        StandInServer server = StandInServer.shared();
        // The token is stored and applied before the activity is built, so the launcher and
        // SocketManager read Ann's login when they connect.
        AppPreferences.getInstance().setAuthToken(TableGameTest.logIn("ann", 5000));
        AppPreferences.getInstance().apply();
        table = server.handler(GameSockets.class).addTable(new TableModel(id, "Play", 6, 10, 20));
        table.handPause = 60000; // one hand a test, dealt when the test says
        SocketIoHandler.pingInterval = 500; // the connection indicator shows the socket's ping
        // onBind(null) is cast to LocalBinder to reach the service instance directly. The test
        // then holds the same manager the app will use.
        manager = ((SocketManager.LocalBinder) Robolectric.buildService(SocketManager.class).create().get()
                .onBind(null)).getService();
        // Any bindService to SocketManager now gets this binder, so the launcher shares the test's
        // manager; tournamentTable relies on this when it registers a table through
        // addTableDetailed.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SocketManager.class), manager.onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeSingle").putExtra("event", "onSocketRegistered")
                .putExtra("socketId", id).putExtra("tableName", "Play").putExtra("anon", false)
                .putExtra("gameType", "texas_holdem").putExtra("maxSeats", 6);
        // The table id doubles as the socketId extra and as the key launch looks up in getTables.
        launch(intent, id);
        // the table's server has shown the table: its seats carry the server's table id
        await("the table", actor -> actor instanceof PokerSeat && id.equals(((PokerSeat) actor).getSeatConfig().getSecondaryText()));
    }

    /** Opens the launcher with the lobby's extras, and waits for the table it names. */
    private void launch(Intent intent, String tableId) throws Exception {
        Thread.sleep(500); // a table closed just before pauses the screen 400 ms later (GameStateValidator)
        // A fresh controller replaces the old one, so close and later tests act on this activity.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        view = null;
        // Polls getTables until the table id is attached or WAIT runs out; the loop's update step
        // is the 50 ms sleep.
        for (long end = System.currentTimeMillis() + WAIT; view == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            view = (Group) controller.get().getTables().get(tableId);
        }
        // A null view here means the deadline passed without the table attaching.
        assertNotNull(view);
    }

    @After
    public void close() {
        // The activity is destroyed before the manager shuts down, so the table does not outlive
        // its service.
        controller.pause().stop().destroy();
        manager.shutdown();
        // pingInterval is static, so it goes back to 25000 here; otherwise the 500 ms set in open
        // would carry into later tests.
        SocketIoHandler.pingInterval = 25000;
    }

    /** The first visible actor on the table's stage that is wanted, once it shows. */
    private Actor await(String what, Predicate<Actor> wanted) throws Exception {
        // Searches from the stage root rather than from view, so popups, dialogs and panels added
        // to the stage are found too. Each check is posted to the LibGDX thread.
        for (long end = System.currentTimeMillis() + WAIT; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Actor actor = onGdx(() -> find(view.getStage().getRoot(), wanted));
            if (actor != null) return actor;
        }
        throw new AssertionError("no " + what);
    }

    /**
     * Matches by prefix, so "C" finds both Call and Check and "Sit" finds the sit-out button
     * whatever follows.
     */
    private static Predicate<Actor> button(String text) {
        return actor -> actor instanceof TextButton && ((TextButton) actor).getText().toString().startsWith(text);
    }

    /**
     * Picks the seat by its config's seat index, which is the same index the server's seats array
     * uses.
     */
    private PokerSeat seat(int seatId) throws Exception {
        return (PokerSeat) await("seat " + seatId, actor -> actor instanceof PokerSeat
                && ((PokerSeat) actor).getSeatConfig().getSeatIndex() == seatId);
    }

    /**
     * done is evaluated before the deadline, so a condition already true returns at once; the
     * assertion fires only once WAIT has passed.
     */
    private void waitUntil(String what, Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + WAIT; !done.call(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
        }
    }

    /** Taps an empty seat and buys in with the popup's amount. */
    private void sitAndBuyIn(int seatId) throws Exception {
        // The seat's first child is the widget that takes the tap on an empty seat. The Ok that
        // follows accepts the buy-in popup's preset amount.
        tap(seat(seatId).getChildren().get(0));
        tap(await("buy-in popup", button("Ok")));
        // Waits until the server holds chips on the seat and no longer marks it reserved, which is
        // the point where the buy-in has completed.
        waitUntil("bought in", () -> table.model.seats[seatId].stack > 0 && !table.model.seats[seatId].reserved);
    }

    /** Ann sits and buys in, another player sits and plays as told, and a hand is dealt. */
    private Socket headsUp(int seatId, int opponentSeat, String action) throws Exception {
        // Ann is seated before the opponent joins, so the hand cannot be dealt while only the
        // opponent sits.
        sitAndBuyIn(seatId);
        Socket opponent = TableGameTest.opponent(id, opponentSeat, 1000, action);
        // table.deal is held back until the opponent's stack shows on the server; otherwise the
        // hand could be dealt to Ann alone.
        waitUntil("opponent seated", () -> table.model.seats[opponentSeat].stack > 0);
        table.deal();
        return opponent;
    }

    @Test
    public void aHandFromTheSeatToThePot() throws Exception {
        Socket opponent = headsUp(1, 3, "call");
        // the hole cards show on the two seats in the hand, and on no empty seat
        waitUntil("hole cards", () -> onGdx(() -> StageActors.all(view, actor -> actor instanceof CardActor && actor.getParent() instanceof PokerSeat).size()) == 4);
        // Ann calls, then checks each street through the bet panel
        int hand = table.model.hands;
        // panel remembers the last BetPanel tapped, so each await waits for a different one and
        // never re-taps a stale panel.
        Actor panel = null;
        // Four turns: Ann calls preflop, then checks the flop, turn and river.
        for (int turn = 0; turn < 4; turn++) {
            final Actor last = panel;
            panel = await("bet panel", actor -> actor instanceof BetPanel && actor != last);
            tap(find((Group) panel, button("C"))); // Call, or Check
        }
        // The hand is over once no turn is pending, hands still equals the count taken before play
        // (no new hand dealt), and at least one award exists.
        waitUntil("pot awarded", () -> table.model.turn < 0 && table.model.hands == hand && !table.model.awards.isEmpty());
        // Only view's direct children are scanned, so this covers bet panels added to the table
        // group itself.
        waitUntil("no bet panel left on the table, shown or hidden", () -> onGdx(() -> {
            for (Actor actor : view.getChildren()) if (actor instanceof BetPanel) return false;
            return true;
        }));
        // the pot: the call and the big blind
        await("the pot", label("Total Pot: " + com.cytaria.helper.NumberFormatter.format(40f)));
        // Ann's hand strength, as the server names it, shows in the hand-strength panel
        String mine = table.model.handOf(1, table.model.board).name;
        await("hand strength", actor -> actor instanceof Label && ((Label) actor).getText().toString().contains(mine)
                && actor.getParent() instanceof HandStrengthTable);
        await("its cards' suits", actor -> actor.getParent() instanceof HandStrengthCard && String.valueOf(texture(actor)).startsWith("suit_"));
        assertEquals(5, table.model.board.size());
        // Chips are conserved: the opponent's 1000 plus Ann's buy-in must equal both stacks
        // combined, with zero tolerance.
        assertEquals(1000 + table.model.seats[1].boughtIn, table.model.seats[1].stack + table.model.seats[3].stack, 0);
        // the winning hand's name shows at the table
        String strength = table.model.awards.get(0).hand.name;
        // Any label containing the award's hand name is enough; where it sits on the stage is not
        // checked.
        await("winning hand " + strength, actor -> actor instanceof Label && ((Label) actor).getText().toString().contains(strength));
        opponent.close();
    }

    @Test
    public void theDealerButtonGoesToTheDealersSeat() throws Exception {
        // With "wait" the opponent does not act, so the button stays on the dealt hand's dealer.
        Socket opponent = headsUp(1, 3, "wait");
        // The dealer's seat is looked up by the server's dealer index, so the button's target
        // comes from server state.
        PokerSeat dealer = seat(table.model.dealer);
        waitUntil("the button at the dealer's seat", () -> onGdx(() -> {
            Actor button = find(view, actor -> actor instanceof DealerActor);
            // hasActions false means the button's move has ended. Its position must then match the
            // seat's x and y exactly.
            return button != null && !button.hasActions() && button.getX() == dealer.getX() && button.getY() == dealer.getY();
        }));
        opponent.close();
    }

    @Test
    public void aTableOpenedDuringAHandShowsTheHoleCards() throws Exception {
        Socket opponent = headsUp(1, 3, "wait");
        controller.pause().stop().destroy(); // back to the lobby, and the table opened again
        // Reuses the launcher's own intent; launch sleeps 500 ms first, so the closed table's
        // pause does not land on the new screen.
        launch(controller.getIntent(), id);
        PokerSeat mine = seat(1);
        waitUntil("Ann's cards, face up", () -> onGdx(() -> {
            java.util.List<Actor> cards = StageActors.all(mine, actor -> actor instanceof CardActor);
            CardData first = cards.isEmpty() ? null : ((CardActor) cards.get(0)).getCardData();
            // Compares the first server card string with rank + suit. The size check comes first,
            // so first is dereferenced only when two cards exist.
            return cards.size() == 2 && table.model.seats[1].cards.get(0).equals(first.getRank() + "" + first.getSuit());
        }));
        opponent.close();
    }

    @Test
    public void beforeTheShowdownThePlayerChoosesShowOrMuck() throws Exception {
        Socket opponent = headsUp(1, 3, "call");
        Actor panel = null;
        // Three turns take Ann only as far as the river; the river check is not played here.
        for (int turn = 0; turn < 3; turn++) { // to the river
            final Actor last = panel;
            panel = await("bet panel", actor -> actor instanceof BetPanel && actor != last);
            tap(find((Group) panel, button("C")));
        }
        waitUntil("asked", () -> {
            // The dialog is shown on the main thread, so each poll idles the main looper before
            // checking for it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // The looper is idled after the click so the click's handling runs before the server is
        // polled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil("Muck on the server", () -> table.model.seats[1].muck);
        opponent.close();
    }

    @Test
    public void aRaiseThroughTheBetPanelReachesTheServerAndTheNextTurnShows() throws Exception {
        Socket opponent = headsUp(1, 3, "wait");
        Group panel = (Group) await("bet panel", actor -> actor instanceof BetPanel);
        // BlinkObserver.blinking holds the ids of tables whose turn is pending; it is read while
        // the bet panel is still up.
        assertTrue("the lobby's opened-tables strip blinks on Ann's turn", BlinkObserver.blinking.contains(id));
        tap(find(panel, button("Pot"))); // the preset: 20 + a pot of 40
        tap(find(panel, button("Raise")));
        // Once the server shows a bet of 60, the raise has gone through, and the blink set should
        // no longer hold the table.
        waitUntil("raised to 60", () -> table.model.seats[1].bet == 60);
        assertFalse(BlinkObserver.blinking.contains(id));
        // Turn 3 is the opponent's seat.
        assertEquals(3, table.model.turn);
        PokerSeat next = seat(3);
        // Waits for a label reading exactly "13" inside seat 3.
        waitUntil("the opponent's turn timer counts down", () -> onGdx(() -> find(next, label("13")) != null));
        // The seat's name label must still be present while the timer counts down.
        assertNotNull("the name stays", onGdx(() -> find(next, label(table.model.seats[3].userName))));
        opponent.close();
    }

    @Test
    public void aPrePlayChoiceActsWhenTheTurnComes() throws Exception {
        Socket opponent = headsUp(3, 1, "wait"); // the opponent is on the button and acts first; Ann chooses ahead
        tap(await("pre-play options", actor -> actor instanceof CheckListItem
                && ((CheckListItem) actor).getItem().getCode().equals("Check/Fold")));
        // The raise comes from the opponent's socket, so Ann's pre-chosen Check/Fold has to fold
        // on her turn with no further tap.
        opponent.emit("playerAction", new JSONObject().put("action", "raise").put("param", 60));
        waitUntil("Ann folded to the raise", () -> table.model.seats[3].fold);
        opponent.close();
    }

    @Test
    public void chatGoesToTheTableAndComesBack() throws Exception {
        controller.pause().stop().destroy(); // back to the lobby, and the table opened again
        launch(controller.getIntent(), id);
        // Checks the reopened table carries this test's id before sitting.
        await("the table view", actor -> actor instanceof PokerSeat && id.equals(((PokerSeat) actor).getSeatConfig().getSecondaryText()));
        sitAndBuyIn(2);
        tap(await("chat button", drawn("chat_button_img")));
        ChatView chat = (ChatView) await("chat", actor -> actor instanceof ChatView);
        // setText runs on the LibGDX thread because the field belongs to the stage.
        onGdx(() -> {
            ((TextField) find(chat, actor -> actor instanceof TextField)).setText("nice hand");
            return null;
        });
        tap(find(chat, drawn("chat_field_send")));
        String name = table.model.seats[2].userName;
        Actor list = await("the message", actor -> actor instanceof com.badlogic.gdx.scenes.scene2d.ui.List
                && ((com.badlogic.gdx.scenes.scene2d.ui.List<?>) actor).getItems().toString().contains(name + " : nice hand"));
        // After the message appears, waits half a second so a duplicate delivery would have time
        // to arrive.
        Thread.sleep(500);
        // Exactly one item in the list, so a message added twice fails.
        assertEquals("once", 1, (int) onGdx(() -> ((com.badlogic.gdx.scenes.scene2d.ui.List<?>) list).getItems().size));
    }

    /**
     * Exact text match, unlike button, which matches by prefix.
     */
    private static Predicate<Actor> label(String text) {
        return actor -> actor instanceof Label && ((Label) actor).getText().toString().equals(text);
    }

    @Test
    public void sitOutThenImBack() throws Exception {
        // Sit out is only offered to a seated player, so Ann buys in first.
        sitAndBuyIn(1);
        tap(await("sit out", button("Sit")));
        waitUntil("sitting out", () -> table.model.seats[1].sitOut);
        tap(await("I'm back", button("I'm Back")));
        waitUntil("back", () -> !table.model.seats[1].sitOut);
        ((TableView) view).onSitOutChecked(false); // the server's word that the seat plays leaves it playing
        // Forty checks 25 ms apart, about a second, during which the server must keep Ann playing
        // after the view's own call.
        for (int i = 0; i < 40; i++, Thread.sleep(25)) {
            assertFalse("still back", table.model.seats[1].sitOut);
        }
    }

    @Test
    public void theMenuTopsUpAndLeaves() throws Exception {
        sitAndBuyIn(1);
        // The stack is captured before the top-up so the later check compares against it.
        float stack = table.model.seats[1].stack;
        tap(await("menu", drawn("hamburger")));
        tap(await("top up", label("Top up")));
        tap(await("top-up popup", button("Ok")));
        waitUntil("topped up", () -> table.model.seats[1].stack > stack);
        tap(await("menu", drawn("hamburger")));
        tap(await("leave", label("Leave Table")));
        // Leaving clears the seat's user on the server; the launcher then drops the table,
        // emptying getTables.
        waitUntil("left the seat", () -> table.model.seats[1].userId == null);
        waitUntil("the table closed", () -> controller.get().getTables().isEmpty());
    }

    @Test
    public void gameInfoShowsThePlayersStats() throws Exception {
        Socket opponent = headsUp(1, 3, "wait");
        // Ann folds on her first turn, ending the hand with her small blind lost.
        tap(find((Group) await("bet panel", actor -> actor instanceof BetPanel), button("Fold")));
        waitUntil("hand over", () -> table.model.turn < 0);
        tap(await("info", drawn("info_menu")));
        await("Ann's row", actor -> label(table.model.seats[1].userName).test(actor) && actor.firstAscendant(CashTableGameInfo.class) != null);
        // -10 is the small blind of this 10/20 table, lost in the single folded hand.
        await("her winnings between hands: the small blind, lost once", actor -> label("-10").test(actor) && actor.firstAscendant(CashTableGameInfo.class) != null);
        opponent.close();
    }

    @Test
    public void tableSettingsReachTheServer() throws Exception {
        sitAndBuyIn(1);
        tap(await("menu", drawn("hamburger")));
        tap(await("settings", label("Table Settings")));
        // The toggle is found by its text prefix in the settings that Table Settings opens.
        tap(await("auto post BB", button("Auto Post BB")));
        waitUntil("auto post BB on the server", () -> table.model.seats[1].autoPostBB);
    }

    @Test
    public void aPlayerWhoSitsDuringAHandPostsTheBigBlindToPlayTheNext() throws Exception {
        // Two opponents sit and a hand is dealt before Ann joins, so she sits mid-hand.
        Socket first = TableGameTest.opponent(id, 3, 1000, "wait");
        Socket second = TableGameTest.opponent(id, 4, 1000, "wait");
        // Only seat 4's stack is checked before dealing.
        waitUntil("opponents seated", () -> table.model.seats[4].stack > 0);
        table.deal();
        sitAndBuyIn(1);
        // The Post BB button is offered to a player who sat during a hand; the server records it
        // as autoPostBB.
        tap(await("post BB", button("Post BB")));
        waitUntil("post BB on the server", () -> table.model.seats[1].autoPostBB);
        // Only seats 3 and 4 are in the hand, so seat 3 folding ends it.
        first.emit("playerAction", new JSONObject().put("action", "fold"));
        waitUntil("hand over", () -> table.model.turn < 0);
        table.deal();
        // On the next deal Ann, having posted, gets two hole cards.
        assertEquals(2, table.model.seats[1].cards.size());
        first.close();
        second.close();
    }

    @Test
    public void allInPlayersRunItTwice() throws Exception {
        Socket opponent = headsUp(1, 3, "wait");
        // The first panel is kept so the later await needs a different BetPanel.
        Actor first = await("bet panel", actor -> actor instanceof BetPanel);
        tap(find((Group) first, button("Call")));
        waitUntil("the opponent's turn", () -> table.model.turn == 3);
        // The opponent shoves and then asks to run it twice, which is what brings the RIT button
        // to Ann.
        opponent.emit("playerAction", new JSONObject().put("action", "allin"));
        opponent.emit("playerRunItTwice", new JSONObject());
        tap(await("RIT", button("RIT")));
        waitUntil("Ann agreed", () -> table.model.seats[1].runItTwice);
        tap(find((Group) await("bet panel", actor -> actor instanceof BetPanel && actor != first), button("Call")));
        // The second board holds five cards once the hand has finished.
        waitUntil("two boards", () -> table.model.ritBoard.size() == 5 && table.model.turn < 0);
        opponent.close();
    }

    @Test
    public void theConnectionIndicatorShowsThePing() throws Exception {
        // Any label of digits followed by " ms" counts as the ping readout; pingInterval of 500
        // makes it appear quickly.
        await("the ping", actor -> actor instanceof Label && ((Label) actor).getText().toString().matches("\\d+ ms"));
        await("the connection icon", drawn("high_connection"));
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        game.tables.remove(id); // the table's server is out of reach until it is put back
        // drop cuts the room's connections; with the table removed from tables, reconnects cannot
        // find it.
        table.drop();
        Actor lost = await("connection lost", label("  Connection Lost.. Trying to Reconnect!  ")).getParent();
        // Putting the room back lets the next reconnect attempt succeed.
        game.tables.put(id, table);
        // lost is the banner around the label; it must hide once the connection comes back.
        waitUntil("connection restored", () -> !lost.isVisible());
    }

    @Test
    public void theTabOfAHiddenTableBlinksOnThePlayersTurn() throws Exception {
        // A second table, so the launcher can open two and show only one.
        StandInServer.shared().handler(GameSockets.class).addTable(new TableModel("o" + id, "Other", 6, 10, 20));
        java.util.ArrayList<CashTableEntity> tables = new java.util.ArrayList<>();
        for (String tableId : new String[]{id, "o" + id}) { // as the lobby opens the tables a player chose
            CashTableEntity entity = new CashTableEntity();
            entity.setTitle(tableId);
            entity.setSubtitle(tableId);
            entity.setMaxPlayers(6);
            tables.add(entity);
        }
        controller.pause().stop().destroy();
        // Multi mode opens every entity in tableList; launch waits for the second table, which
        // then covers the first.
        launch(new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeMulti").putParcelableArrayListExtra("tableList", tables), "o" + id);
        // Taken from getTables, so its visibility can be watched while the second table is in
        // front.
        Group first = (Group) controller.get().getTables().get(id);
        waitUntil("the first table hidden behind the second", () -> onGdx(() -> !first.isVisible()));
        // Sits both players directly on the model, bypassing the UI, with Ann's auth token as her
        // user id.
        table.model.sit(1, AppPreferences.getInstance().getAuthToken(), "ann", 1000);
        table.model.sit(3, "opp" + id, "opp", 1000);
        table.deal(); // Ann's turn
        // The tab is the actor named with the first table's id, and it must show the mtt_blink
        // texture.
        await("the first table's tab blinks", actor -> id.equals(actor.getName()) && drawn("mtt_blink").test(actor));
    }

    @Test
    public void aNoteWithAColourOnAnotherPlayer() throws Exception {
        // The colours given to BagPack are the choices the notes dialog offers.
        BagPack.getInstance().setList(new java.util.ArrayList<>(java.util.Arrays.asList("#e53935", "#43a047"))); // the lobby's colours
        controller.pause().stop().destroy();
        launch(controller.getIntent(), id);
        sitAndBuyIn(1);
        Socket opponent = TableGameTest.opponent(id, 3, 1000, "wait");
        // The opponent's seat is the PlayerSeat holding chips whose username starts with "opp".
        tap(await("the opponent", actor -> actor instanceof PlayerSeat && ((PlayerSeat) actor).getInfo().getChips() > 0
                && ((PlayerSeat) actor).getInfo().getUsername().startsWith("opp")));
        NotesDialog notes = (NotesDialog) await("notes", actor -> actor instanceof NotesDialog);
        Actor colours = onGdx(() -> { // the colour list's arrow, after the player list's
            Actor last = null;
            for (Actor actor : notes.getChildren()) last = drawn("dropdown_open").test(actor) ? actor : last;
            return last;
        });
        // Opens the colour list; its entries are actors named by their colour strings.
        tap(colours);
        tap(find(notes, actor -> "#43a047".equals(actor.getName())));
        // tapNow is used because this runs on the LibGDX thread already; tap would post to that
        // thread and block it waiting for itself.
        onGdx(() -> { // typed, then saved
            ((TextField) find(notes, actor -> actor instanceof TextField)).setText("calls too much");
            return tapNow(find(notes, button("Save")));
        });
        String opp = table.model.seats[3].userId;
        // Ann's user record is found by her seat's username so the notes stored under her can be
        // read.
        RestApi.User ann = StandInServer.shared().handler(RestApi.class).users.values().stream()
                .filter(user -> user.username.equals(table.model.seats[1].userName)).findFirst().get();
        waitUntil("the note on the server", () -> ann.notes.containsKey(opp));
        // The note's text is stored under "nt" and its colour under "clh".
        assertEquals("calls too much", ann.notes.get(opp).getString("nt"));
        assertEquals("#43a047", ann.notes.get(opp).getString("clh"));
        // The seat marks a note with a square_white image tinted to the note's colour.
        await("the note's colour on the seat", actor -> drawn("square_white").test(actor) && actor.getColor().equals(Color.valueOf("#43a047")));
        // another player noted, then that note deleted: the opponent's note stays
        Socket other = TableGameTest.opponent(id, 5, 1000, "wait");
        Predicate<Actor> otherSeat = actor -> actor instanceof PlayerSeat && table.model.seats[5].userName.equals(((PlayerSeat) actor).getInfo().getUsername());
        tap(await("the other player", otherSeat));
        onGdx(() -> {
            ((TextField) find(notes, actor -> actor instanceof TextField)).setText("folds a lot");
            return tapNow(find(notes, button("Save")));
        });
        waitUntil("the other note on the server", () -> ann.notes.containsKey(table.model.seats[5].userId));
        tap(await("the other player", otherSeat));
        tap(find(notes, button("Delete")));
        waitUntil("the other note deleted", () -> !ann.notes.containsKey(table.model.seats[5].userId));
        // After the delete, at most one square_white mark may remain on the table.
        waitUntil("its mark gone from the seats", () -> onGdx(() -> StageActors.all(view, drawn("square_white")).size()) <= 1);
        // The remaining mark still has the opponent note's colour.
        await("the opponent's note's colour", actor -> drawn("square_white").test(actor) && actor.getColor().equals(Color.valueOf("#43a047")));
        other.close();
        opponent.close();
    }

    @Test
    public void aTournamentTableShowsItsInfoAndBreaks() throws Exception {
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        String mtt = "info" + id; // its own tournament: no other test's table waits out its break
        game.addTournament(mtt, "Sunday Add-on", 100, 9, 2, 5000, 5000, 100); // its entry allows an add-on
        String ann = AppPreferences.getInstance().getAuthToken();
        AppPreferences.getInstance().setUserName(game.wallet.name(ann)); // as the lobby's profile stores it
        AppPreferences.getInstance().apply();
        game.command("mtt/" + mtt, ann, "register_tournament_player", new JSONObject().put("player_name", game.wallet.name(ann)));
        // Opens a table of this tournament in a new launcher; the info menu taps below act on that
        // table.
        TableModel tournamentTable = tournamentTable(mtt);

        tap(await("info", drawn("info_menu")));
        TournamentGameInfo info = (TournamentGameInfo) await("tournament info", actor -> actor instanceof TournamentGameInfo);
        // Waits until the info panel holds exactly three RankRow actors.
        waitUntil("a row per blind level", () -> onGdx(() -> count(info, RankRow.class)) == 3);
        tap(find(info, button("Tournament Info")));
        // The blinds label text shown in the info panel's Tournament Info view.
        await("the state's blinds", label("25.0/50.0 (0.0)"));
        Actor position = await("My Position", label("My Position"));
        // The value label sits right after "My Position" in its parent's children, found by
        // z-index + 1; it must read "1".
        waitUntil("Ann's rank as My Position", () -> onGdx(() -> ((Label) position.getParent().getChildren().get(position.getZIndex() + 1)).getText().toString()).equals("1"));

        // a reconnect's blind update keeps the panel's figures
        TableRoom room = game.tournaments.get(mtt).tables.remove(tournamentTable.id);
        // The room is removed from the tournament's tables before drop, so reconnects fail until
        // it is put back.
        room.drop();
        Actor lost = await("connection lost", label("  Connection Lost.. Trying to Reconnect!  ")).getParent();
        game.tournaments.get(mtt).tables.put(tournamentTable.id, room);
        waitUntil("connection restored", () -> !lost.isVisible());
        // Gives the reconnect's updates a second to arrive before checking that the blinds label
        // survived.
        Thread.sleep(1000);
        assertNotNull(onGdx(() -> find(info, label("25.0/50.0 (0.0)"))));

        game.breakTime(mtt, 300);
        // The break banner's text includes its surrounding spaces.
        await("the break", label(" On Break "));

        // the add-on, bought from the poker wallet
        tournamentTable.sit(4, ann, "ann", 10000);
        // Ann sits with 10000 first, so the 15000 checked below means 5000 chips were added.
        game.addOnTime(mtt, 100, 5000, 60);
        tap(find((Group) await("the add-on", actor -> actor instanceof BuyInDialog), button("Ok")));
        waitUntil("chips added", () -> tournamentTable.seats[4].stack == 15000);
    }

    @Test
    public void reBuysFromThePokerWalletKeepTheTournamentsRules() throws Exception {
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        game.addTournament("rb" + id, "Re-buy", 100, 9, 2, 5000); // two re-buys a player, at or under 5000 chips
        String ann = AppPreferences.getInstance().getAuthToken();
        game.command("mtt/rb" + id, ann, "register_tournament_player", new JSONObject());
        TableModel tournamentTable = tournamentTable("rb" + id);
        // Ann sits with 1000; the re-buys below are checked against that starting stack.
        tournamentTable.sit(4, ann, "ann", 1000);
        // The true argument marks this offer as the threshold re-buy.
        game.reBuyTime("rb" + id, true, 100, 10000, 60); // the threshold re-buy
        Group threshold = (Group) await("the threshold re-buy", actor -> actor instanceof BuyInDialog);
        tap(find(threshold, button("Ok")));
        // 1000 + 10000 re-bought = 11000.
        waitUntil("re-bought at the threshold", () -> tournamentTable.seats[4].stack == 11000);
        tap(find(threshold, button("Ok"))); // the dialog stays up: a second Ok is refused
        await("refused", label("  Taken already  "));
        tap(find(threshold, button("Cancel"))); // declined: no answer
        Thread.sleep(500);
        // Cancel sends nothing, so no refusal label may show afterwards.
        assertNull(onGdx(() -> find(view.getStage().getRoot(), label("  Not on offer now  "))));
        game.reBuyTime("rb" + id, false, 100, 10000, 60);
        tap(find((Group) await("the re-buy", actor -> actor instanceof BuyInDialog), button("Ok")));
        // 11000 + 10000 = 21000 after the second re-buy.
        waitUntil("re-bought", () -> tournamentTable.seats[4].stack == 21000);
        game.reBuyTime("rb" + id, false, 100, 10000, 60);
        tap(find((Group) await("a third re-buy", actor -> actor instanceof BuyInDialog), button("Ok")));
        // The third Ok is refused, and the stack below stays at 21000.
        await("past the limit", label("  No re-buys left  "));
        assertEquals(21000, tournamentTable.seats[4].stack, 0);
        game.reBuyTime("rb" + id, false, 100, 10000, 2);
        Actor offer = await("an offer of two seconds", actor -> actor instanceof BuyInDialog);
        // The dialog must hide by itself once its offer time runs out.
        waitUntil("the offer closed as its time ran out", () -> !offer.isVisible());
    }

    /** A table of the tournament, opened as the tournament lobby opens it. */
    private TableModel tournamentTable(String mtt) throws Exception {
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        // A per-test id, so tables from other tests never share this key.
        String tableId = "t" + id;
        TableModel tournamentTable = new TableModel(tableId, "Daily Freezeout", 9, 25, 50);
        // Starts the table at the tournament's first blind level.
        tournamentTable.blindLevel = game.tournaments.get(mtt).blinds.getJSONObject(0);
        game.addTable(mtt, tournamentTable);
        // Registers the table on the shared SocketManager under "mtt_tableId", the same key the
        // intent and launch use.
        manager.addTableDetailed(mtt + "_" + tableId, mtt, tableId, ServerUrls.baseUrl, AppPreferences.getInstance().getAuthToken(), "play");
        // The cash table's activity is closed before the tournament table opens.
        controller.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeSingle").putExtra("event", "onSocketRegistered")
                .putExtra("socketId", mtt + "_" + tableId).putExtra("isTournament", true).putExtra("name", "Daily Freezeout")
                .putExtra("tournamentTableId", tableId).putExtra("id", mtt).putExtra("maxSeats", 9)
                .putExtra("entry", game.tournaments.get(mtt).game.getString("en"));
        launch(intent, mtt + "_" + tableId);
        // Any seat with a secondary text shows that the table has taken its server data.
        await("the table", actor -> actor instanceof PokerSeat && ((PokerSeat) actor).getSeatConfig().getSecondaryText() != null);
        return tournamentTable;
    }

    @Test
    public void aPlayerOutOfChipsIsThankedForPlaying() throws Exception {
        TableModel tournamentTable = tournamentTable("mtt1");
        String ann = AppPreferences.getInstance().getAuthToken();
        // Ann sits with 50 and the opponent with 1000, so one lost all-in ends Ann's tournament.
        tournamentTable.sit(1, ann, "ann", 50);
        tournamentTable.sit(3, "opp" + id, "opp", 1000);
        tournamentTable.turnTime = 1; // the opponent, away, checks when the time runs out
        // Ann's 2 and 3 against two aces, on a board that helps neither
        tournamentTable.stacked.addAll(java.util.Arrays.asList("2C", "AS", "3D", "AD", "4C", "KH", "QS", "JC", "5C", "9D", "6C", "8H"));
        StandInServer.shared().handler(GameSockets.class).tournaments.get("mtt1").tables.get(tournamentTable.id).deal();
        tap(find((Group) await("bet panel", actor -> actor instanceof BetPanel), button("Call"))); // all in
        await("thanks for playing", label("Thanks For Playing"));
        // Ann's seat is cleared on the server once she is out of chips.
        assertEquals(null, tournamentTable.seats[1].userId);
        // The opponent's 1000 plus Ann's 50 = 1050, counted only once.
        assertEquals("the pot won once", 1050, tournamentTable.seats[3].stack, 0);
    }

    /**
     * Counts matching actors through nested groups; a match is counted without looking inside it.
     */
    private static int count(Group group, Class<?> type) {
        int n = 0;
        for (Actor actor : group.getChildren()) {
            n += type.isInstance(actor) ? 1 : actor instanceof Group ? count((Group) actor, type) : 0;
        }
        return n;
    }
}
