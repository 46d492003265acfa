package com.cytaria.customview.handreplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.network.PocketApi;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.ViewRecorder;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;
import com.cytaria.standin.TableModel;
import com.cytaria.standin.TableRoom;
import com.cytaria.ui.replayer.HandReplayerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The replayer button at the table lists the hands played there and replays the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h2400dp")
public class HandReplayerTest {
    private final String tableId = "replay" + System.nanoTime();
    private ActivityController<AndroidLauncher> controller;

    @After
    public void close() {
        // The controller is null when the test fails before opening the launcher; the guard keeps
        // teardown from throwing over the real failure.
        if (controller != null) controller.pause().stop().destroy();
    }

    private AndroidLauncher open(String tableId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeSingle").putExtra("socketId", tableId)
                .putExtra("tableName", "Hold'em 10/20").putExtra("gameType", "texas_holdem").putExtra("maxSeats", 6);
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        AndroidLauncher launcher = controller.get();
        // Returns only once the launcher has at least one table, so callers can look the table up
        // by id.
        await(() -> !launcher.getTables().isEmpty());
        return launcher;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, idling the main looper each round so
        // posted work runs between checks.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final check so a timeout fails as an assertion rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search returning the first HandReplayerButton found, or null; a matching
     * subgroup is searched twice, once to test and once to return.
     */
    private static HandReplayerButton button(Group group) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof HandReplayerButton) return (HandReplayerButton) actor;
            if (actor instanceof Group && button((Group) actor) != null) return button((Group) actor);
        }
        return null;
    }

    private static void texts(View view, List<String> into) {
        // Only shown TextViews count, so hidden views add no text; texts come in tree order, depth
        // first.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static String screen(Dialog dialog) {
        List<String> all = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), all);
        // The "|" separator lets the patterns below anchor on the edges of single views.
        return String.join("|", all);
    }

    /** A player at the table, on a socket of its own: calls or checks before the flop, then goes all in. */
    private Socket player(String token, int seatId) throws Exception {
        // Seat and buy-in are commands made on the server's side before the socket connects, so
        // the player is seated with 1000 when it joins.
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        game.command("ct/" + tableId, token, "reserve_seat", new JSONObject().put("seatId", seatId));
        game.command("ct/" + tableId, token, "buy_in", new JSONObject().put("amount", 1000));
        IO.Options options = new IO.Options();
        // Each table has its own socket.io path; the token goes in the query so the server knows
        // which seated player this is.
        options.path = "/gs/ct/" + tableId + "/socket.io/";
        options.query = "angutha=" + token;
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket(ServerUrls.baseUrl, options);
        CountDownLatch connected = new CountDownLatch(1);
        // The first "config" event is taken as the sign that the connection is ready.
        socket.on("config", args -> connected.countDown());
        socket.on("updateView", args -> {
            JSONObject view = (JSONObject) args[0];
            if (view.optString("event").equals("playOptions")) {
                JSONObject board = view.optJSONObject("boardData");
                // From the flop on, any play option is answered with all in; before it, with the
                // "an" of the second main action button.
                String action = board.optJSONObject("communityCards").optInt("count") >= 3 ? "allin" : board.optJSONObject("currentTurn")
                        .optJSONObject("playOptions").optJSONArray("mainActionBtns").optJSONObject(1).optString("an");
                socket.emit("playerAction", new JSONObject(Collections.singletonMap("action", action)));
            }
        });
        socket.connect();
        // Fails if no "config" arrives within ten seconds.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        return socket;
    }

    private String logIn(String name) throws Exception {
        // The suffix keeps names unique on the shared server across runs.
        name += System.nanoTime() % 1000000;
        // 5000 in poker money covers the 1000 buy-in.
        StandInServer.shared().handler(RestApi.class).addUser(name, "pw", name + "@example.com", "6" + System.nanoTime() % 1000000000L)
                .pokerMoney = 5000;
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(name);
        credentials.setPassword("pw");
        // The token comes from a real login through the app's API, so the server knows the
        // session.
        return ViewRecorder.await(PocketApi.logIn(credentials)).getToken();
    }

    @Test
    public void aHandPlayedAtTheTableIsListedAndReplayedStreetByStreet() throws Exception {
        // A six-seat table with blinds 10 and 20.
        TableRoom table = StandInServer.shared().handler(GameSockets.class).addTable(new TableModel(tableId, "Replay", 6, 10, 20));
        // A long pause after the hand keeps a next one from starting before the checks, which
        // expect exactly one listed hand.
        table.handPause = 60000;
        String ann = logIn("ann");
        // Stored as the app's token so the launcher opens as ann, whose seat-1 cards the listed
        // row shows.
        AppPreferences.getInstance().setAuthToken(ann);
        AppPreferences.getInstance().apply();
        Socket first = player(ann, 1);
        Socket second = player(logIn("bob"), 3);
        // Both seats run it twice, giving the second board that "Showdown 2" and "Summary 2" below
        // depend on.
        table.model.seats[1].runItTwice = true;
        table.model.seats[3].runItTwice = true;
        table.deal();
        // A negative turn with at least one award means the hand is over.
        await(() -> table.model.turn < 0 && !table.model.awards.isEmpty());
        // Closed so the clients answer no further play options once the hand is recorded.
        first.close();
        second.close();
        TableModel.Award award = table.model.awards.get(0);

        AndroidLauncher launcher = open(tableId);
        // The touch is fired on the libGDX thread, where the scene's actors live.
        Gdx.app.postRunnable(() -> {
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchDown);
            button((Group) launcher.getTables().get(tableId)).fire(event);
        });
        // Waits until the dialog shows a hand row, which carries " · won by ".
        await(() -> ShadowDialog.getLatestDialog() != null && screen(ShadowDialog.getLatestDialog()).contains(" · won by "));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView hands = (ListView) dialog.findViewById(R.id.listHandReplayerHands);
        assertEquals(1, hands.getCount());
        // Joined and upper-cased to match the row's card text.
        String annCards = String.join(" ", table.model.seats[1].cards).toUpperCase(Locale.ROOT);
        // The pot is 2000 because each of the two players put in the whole 1000 buy-in.
        assertTrue(screen(dialog), screen(dialog).contains(tableId + "-1 · " + annCards + " · pot 2000 · won by "));

        // Clicking the only row opens its replay; "Summary 2" is the last step awaited.
        hands.performItemClick(hands.getChildAt(0), 0, 0);
        await(() -> screen(dialog).contains("Summary 2"));
        // Main Pot 40 is the blinds 10 and 20 plus the small blind's call of 10; All in 980 is the
        // 1000 buy-in less the 20 already in.
        String shown = screen(dialog);
        // the streets with their actions and pots, the showdown of each board with the winner and the hand
        assertTrue(shown, shown.matches(".*PreFlop\\|.*Main Pot: 40\\.0\\|.*Post SB 10\\.0\\|.*Post BB 20\\.0\\|.*Calls 10\\.0\\|.*Flop\\|.*"
                + "All in 980\\.0\\|.*Turn\\|.*River\\|.*Showdown\\|.*Showdown 2\\|.*Summary 2\\|.*"));
        // The first award's amount with a plus sign and its hand name show as views of their own,
        // next to each other.
        assertTrue(shown, shown.contains("|+" + award.amount + "|" + award.hand.name + "|"));
    }
}
