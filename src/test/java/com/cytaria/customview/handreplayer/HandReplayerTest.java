package com.cytaria.customview.handreplayer;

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
import com.cytaria.network.PocketApi;
import com.cytaria.network.ViewRecorder;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;
import com.cytaria.ui.replayer.HandReplayerButton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    private ActivityController<AndroidLauncher> controller;

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private AndroidLauncher open(String tableId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)
                .putExtra("openTableMode", "openTableModeSingle").putExtra("socketId", tableId)
                .putExtra("tableName", "Hold'em 10/20").putExtra("gameType", "texas_holdem").putExtra("maxSeats", 6);
        controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        AndroidLauncher launcher = controller.get();
        await(() -> !launcher.getTables().isEmpty());
        return launcher;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static HandReplayerButton button(Group group) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof HandReplayerButton) return (HandReplayerButton) actor;
            if (actor instanceof Group && button((Group) actor) != null) return button((Group) actor);
        }
        return null;
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static String screen(Dialog dialog) {
        List<String> all = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), all);
        return String.join("|", all);
    }

    @Test
    public void listsTheHandsPlayedAndReplaysOne() throws Exception {
        String tableId = "replay" + System.nanoTime();
        StandInServer.shared().handler(RestApi.class).recordHand(tableId, new JSONObject(HAND.replace("T1", tableId)),
                new JSONObject().put("handID", "H1").put("cards", "AH KD").put("pot", 12).put("winners", new org.json.JSONArray().put("alice")));
        AuthCredentials alice = new AuthCredentials();
        alice.setUsername("alice");
        alice.setPassword("secret123");
        AppPreferences.getInstance().setAuthToken(ViewRecorder.await(PocketApi.logIn(alice)).getToken());
        AppPreferences.getInstance().apply();
        AndroidLauncher launcher = open(tableId);
        Gdx.app.postRunnable(() -> {
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchDown);
            button((Group) launcher.getTables().get(tableId)).fire(event);
        });
        await(() -> ShadowDialog.getLatestDialog() != null && ((ListView) ShadowDialog.getLatestDialog().findViewById(
                com.cytaria.R.id.listHandReplayerHands)).getCount() == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView hands = (ListView) dialog.findViewById(com.cytaria.R.id.listHandReplayerHands);
        assertTrue(screen(dialog), screen(dialog).contains("H1 · AH KD · pot 12 · won by alice"));

        hands.performItemClick(hands.getChildAt(0), 0, 0);
        await(() -> screen(dialog).contains("Showdown"));
        String shown = screen(dialog);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Raises 6.0"));
    }

    static final String HAND = "{\"handID\":\"H1\",\"timeStamp\":1700000000000,"
            + "\"init\":{\"dealerPosition\":0,\"config\":{\"tableID\":\"T1\",\"gameType\":\"texas_holdem\",\"smallBlind\":1,\"bigBlind\":2},"
            + "\"seats\":[{\"seatID\":0,\"playerName\":\"alice\",\"positionName\":\"BTN\",\"stackSize\":200,\"holeCards\":{\"cards\":\"AH KD\",\"count\":2,\"front\":true}},"
            + "{\"seatID\":1,\"playerName\":\"bob\",\"positionName\":\"BB\",\"stackSize\":200,\"holeCards\":{\"cards\":\"2C 7D\",\"count\":2,\"front\":true}}]},"
            + "\"preFlop\":{\"communityCards\":\"\",\"actions\":[{\"seatID\":0,\"action\":\"raise\",\"amount\":6,\"stackSize\":194,\"totalPot\":8},"
            + "{\"seatID\":1,\"action\":\"call\",\"amount\":4,\"stackSize\":194,\"totalPot\":12}],\"potAdjust\":{\"moneyPots\":[12],\"totalPots\":1}},"
            + "\"flop\":{\"communityCards\":\"2S 7H JH\",\"actions\":[{\"seatID\":1,\"action\":\"check\",\"amount\":0,\"stackSize\":194,\"totalPot\":12},"
            + "{\"seatID\":0,\"action\":\"check\",\"amount\":0,\"stackSize\":194,\"totalPot\":12}],\"potAdjust\":{\"moneyPots\":[12],\"totalPots\":1}},"
            + "\"turn\":{\"communityCards\":\"AS\",\"actions\":[],\"potAdjust\":{\"moneyPots\":[12],\"totalPots\":1}},"
            + "\"river\":{\"communityCards\":\"3D\",\"actions\":[],\"potAdjust\":{\"moneyPots\":[12],\"totalPots\":1}},"
            + "\"showdown\":{\"contenders\":[{\"seatID\":0,\"holeCards\":\"AH KD\",\"amount\":12,\"isWinner\":true,\"handStrength\":{\"strength\":\"One Pair\"}},"
            + "{\"seatID\":1,\"holeCards\":\"2C 7D\",\"amount\":0,\"isWinner\":false,\"handStrength\":{\"strength\":\"Two Pair\"}}],"
            + "\"pots\":[{\"potValue\":12,\"isPotRit\":false,\"contenders\":[{\"seatID\":0,\"amount\":12,\"isWinner\":true},{\"seatID\":1,\"amount\":0,\"isWinner\":false}]}]}}";
}
