/*
 * Opens one cash table in AndroidLauncher under Robolectric, using the lobby's extras, and checks
 * what its LibGDX stage shows. open builds and sets up the activity, then polls getTables until
 * the table keyed by the socketId extra appears. It keeps the controller so close can tear the
 * activity down after each test. seats walks that table's actor tree for PokerSeat instances, and
 * emptySeatText reads the label of a seat's visible EmptySeatWidget. Every stage read runs inside
 * StageActors.onGdx, on the LibGDX thread. One test checks that each empty seat offers itself and
 * that a tap blanks it; the other turns the phone and waits for a seat to settle where its config
 * puts it.
 */
package com.cytaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cytaria.seat2.EmptySeatWidget;
import com.cytaria.seat2.PokerSeat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;
import static com.cytaria.StageActors.onGdx;

/** The lobby opens a cash table: AndroidLauncher shows it with its seats. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * Set by open and read by close; it stays null when a test fails before open builds the
     * activity, which is why close checks it.
     */
    private ActivityController<AndroidLauncher> controller;

    private AndroidLauncher open(int maxSeats) throws Exception {
        // The returned server is discarded; only the call matters, and it must come before
        // buildActivity.
        com.cytaria.standin.StandInServer.shared(); // the table's server, before the app reads its setting
        // the extras CashGameFragment.openTable puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeSingle")
                .putExtra("event", "onSocketRegistered")
                .putExtra("socketId", "NL-10-20")
                .putExtra("tableName", "Hold'em 10/20")
                .putExtra("anon", false)
                .putExtra("gameType", "texas_holdem")
                .putExtra("maxSeats", maxSeats);
        // setup() drives the activity through create, start and resume. The table is attached
        // asynchronously after that, which is why the loop below polls instead of reading
        // getTables once.
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        AndroidLauncher launcher = controller.get();
        // At most 200 polls 50 ms apart, about 10 seconds, ending as soon as the tables map is
        // non-empty; if it is still empty, the assertion below fails the test.
        for (int i = 0; i < 200 && launcher.getTables().isEmpty(); i++) Thread.sleep(50);
        assertFalse("the table was not attached", launcher.getTables().isEmpty());
        return launcher;
    }

    @After
    public void close() {
        // Lifecycle order pause, stop, destroy, so the launcher releases its table before the next
        // test builds a new activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Looks the table up under "NL-10-20", the socketId extra, so it only finds tables opened
     * through open.
     */
    private static List<PokerSeat> seats(AndroidLauncher launcher) {
        List<PokerSeat> seats = new ArrayList<>();
        collect((Group) launcher.getTables().get("NL-10-20"), seats);
        return seats;
    }

    /**
     * Depth-first. A PokerSeat is collected but not descended into, and any other Group is
     * searched recursively. Unlike StageActors.all, hidden actors are kept, so a seat is counted
     * whether or not it shows.
     */
    private static void collect(Group group, List<PokerSeat> seats) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof PokerSeat) seats.add((PokerSeat) actor);
            else if (actor instanceof Group) collect((Group) actor, seats);
        }
    }

    /**
     * Only the seat's direct children are checked. It assumes the widget's first child is a Label,
     * and returns null when no EmptySeatWidget is visible, for example on a taken seat.
     */
    private static String emptySeatText(PokerSeat seat) {
        for (Actor actor : seat.getChildren()) {
            if (actor instanceof EmptySeatWidget && actor.isVisible()) {
                return ((Label) ((EmptySeatWidget) actor).getChildren().get(0)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheTableWithItsEmptySeatsOfferingASeat() throws Exception {
        // maxSeats 6 should yield exactly six PokerSeat actors, each with a visible empty-seat
        // label.
        AndroidLauncher launcher = open(6);
        // Seats and texts are gathered in one posted runnable, so the stage cannot change between
        // reading the seat list and reading each label.
        List<String> texts = onGdx(() -> {
            List<String> all = new ArrayList<>();
            for (PokerSeat seat : seats(launcher)) all.add(emptySeatText(seat));
            return all;
        });
        assertEquals(6, texts.size());
        for (String text : texts) assertEquals("Empty\nSeat", text);

        // a tap on an empty seat asks for it: the seat waits for the server
        String afterTap = onGdx(() -> {
            // Fires touchDown then touchUp straight at the third seat's first child, with no stage
            // coordinates, unlike StageActors.tapNow, which aims at the middle.
            PokerSeat seat = seats(launcher).get(2);
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchDown);
            seat.getChildren().get(0).fire(event);
            event = new InputEvent();
            event.setType(InputEvent.Type.touchUp);
            seat.getChildren().get(0).fire(event);
            return emptySeatText(seat);
        });
        // An empty string, not null, proves the EmptySeatWidget is still visible while its label
        // has been cleared.
        assertEquals("", afterTap);
    }

    @Test
    public void turningThePhoneRelaysTheSeats() throws Exception {
        // With four seats, seat index 1 is the one tracked across the orientation change.
        AndroidLauncher launcher = open(4);
        // position returns {x, y, config startX, config startY}, so a single read gives both where
        // the seat is now and where its config places it.
        float[] landscape = onGdx(() -> position(seats(launcher).get(1)));

        // Copies the current configuration so that orientation is the only field that changes.
        Configuration portrait = new Configuration(launcher.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        float[] moved = null;
        // Up to 60 rounds of 50 ms, about 3 seconds. Each round idles the main looper so the
        // queued debounce can run, then samples the seat.
        for (int i = 0; i < 60; i++) { // debounced by 500 ms, then moved in 0.2 s
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            moved = onGdx(() -> position(seats(launcher).get(1)));
            // Stops once the seat sits exactly on its config start and its x differs from the
            // landscape x, meaning the move has finished. The assertions below allow a 0.01
            // tolerance.
            if (moved[0] == moved[2] && moved[1] == moved[3] && moved[0] != landscape[0]) break;
        }
        // Compares "x,y" strings, so the assertion passes if either coordinate moved.
        assertNotEquals(landscape[0] + "," + landscape[1], moved[0] + "," + moved[1]);
        assertEquals(moved[2], moved[0], 0.01f);
        assertEquals(moved[3], moved[1], 0.01f);
    }

    /** Where the seat is, and where its config puts it in portrait. */
    private static float[] position(PokerSeat seat) {
        return new float[] {seat.getX(), seat.getY(), seat.getSeatConfig().getStartX(), seat.getSeatConfig().getStartY()};
    }
}
