/*
 * Drives a push payload through the delivery call under Robolectric and checks the notification it
 * posts and where a tap on it leads. tapPush sets the signed-out flag and delivers a payload with
 * a channel, title, body and optional image. It then runs the main looper until the notification
 * manager holds one more notification, fires that notification's content intent and returns the
 * activity start this caused. The test taps three times, then builds the login screen from the
 * first tap's intent to see where the login forwards.
 */
package com.cytaria.notifications.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.onboarding.presentation.view.LoginActivity;
import com.cytaria.prefs.AppPreferences;
import com.google.firebase.messaging.a_2;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message is posted as a notification whose tap opens the login or, when signed in, the lobby. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String LOGO = "android.resource://com.cytaria/drawable/ic_logo";

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tapPush(boolean loggedOut, String imageUri) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // as the host does from the manifest
        AppPreferences.getInstance().setLoggedOut(loggedOut);
        AppPreferences.getInstance().apply();
        Map<String, String> data = new HashMap<>();
        data.put("android_channel_id", "Promotional");
        data.put("title", "Freeroll tonight");
        data.put("body", "Starts at 9");
        if (imageUri != null) data.put("imageUri", imageUri);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting before delivery lets earlier taps in the same test leave notifications behind:
        // on the second call before is 1, so the wait ends at 2.
        int before = shadowOf(manager).getAllNotifications().size();
        a_2.deliver(app, data);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // At most 500 rounds of a 10 ms sleep plus 50 ms of main-looper time; the loop stops as
        // soon as a new notification appears, and if none does the assertion below fails with the
        // count unchanged.
        for (int i = 0; i < 500 && posted.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches its results
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(before + 1, posted.size());
        // The newest entry is the one this delivery posted.
        Notification notification = posted.get(posted.size() - 1);
        assertEquals("Promotional", notification.getChannelId());
        assertEquals("Freeroll tonight", shadowOf(notification).getContentTitle().toString());
        // Sending the PendingIntent records an activity start on the application's shadow, which
        // getNextStartedActivity then takes.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapOpensLoginWhenLoggedOutElseLobby() throws Exception {
        Intent login = tapPush(true, LOGO);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Each tapPush sets and applies the signed-out flag itself, so this call does not depend
        // on the state the first one left.
        assertEquals(LobbyMainActivity.class.getName(), tapPush(false, LOGO).getComponent().getClassName());
        // a message without an image is posted with the logo alone
        assertEquals(LobbyMainActivity.class.getName(), tapPush(false, null).getComponent().getClassName());
        // the first tapped after signing in: the login brings the lobby shown forward, as the second does
        Intent lobby = shadowOf(Robolectric.buildActivity(LoginActivity.class, login).create().get()).getNextStartedActivity();
        // Masking with forward checks that both flags are set and ignores any other flags the
        // lobby intent carries.
        int forward = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(LobbyMainActivity.class.getName(), lobby.getComponent().getClassName());
        assertEquals(forward, lobby.getFlags() & forward);
    }
}
