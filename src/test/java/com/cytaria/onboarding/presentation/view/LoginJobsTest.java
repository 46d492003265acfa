/*
 * Exercises the login screen end to end: each test types into fields, clicks buttons and waits for
 * the screen to react to the RestApi handler of the shared StandInServer. tap idles the main
 * looper before each click, and waitFor polls a condition for about five seconds, idling the
 * looper between checks. Sign-in, sign-up with an OTP, password reset and the admin settings
 * screen each get a test. The first three end in signIn, which waits until the lobby has been
 * started.
 */
package com.cytaria.onboarding.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.admin.AdminSettingsActivity;
import com.cytaria.credentials.Aegis;
import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.prefs.AppPreferences;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs, typed and tapped as a user would, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private RestApi server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The handler is kept so tests can read the OTP it issued for a number and add users to it
        // directly.
        server = StandInServer.shared().handler(RestApi.class);
        // The signed-out flag is set and applied before the activity is built, so its creation
        // sees it.
        AppPreferences.getInstance().setLoggedOut(true);
        AppPreferences.getInstance().apply();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Idling first lets pending main-thread work, such as a part of the form shown after the
        // last response, run before the click lands.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so a condition that already holds returns at
        // once; after 500 tries the final assertTrue fails with what as its message.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private void waitForPart(int id) throws InterruptedException {
        waitFor("part shown", () -> activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into the text null, so startsWith cannot throw; a
        // prefix match also accepts a longer toast.
        waitFor(text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    private void signIn(String userId, String password) throws InterruptedException {
        type(R.id.et_UserID, userId);
        type(R.id.et_Password, password);
        tap(R.id.btnSignIn);
        waitFor("lobby opened", () -> {
            // Peeking leaves the intent queued, so the test can still take it later with
            // getNextStartedActivity.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LobbyMainActivity.class.getName());
        });
    }

    @Test
    public void signInChecksFieldsRefusesAWrongPasswordAndRemembersTheUser() throws Exception {
        // No wait here: the user ID error must already be set when the click returns.
        tap(R.id.btnSignIn);
        assertEquals("Please enter your user ID", ((TextView) activity.findViewById(R.id.textUserIdError)).getText().toString());

        type(R.id.et_UserID, "alice");
        type(R.id.et_Password, "wrong");
        tap(R.id.btnSignIn);
        TextView error = activity.findViewById(R.id.textPasswordError);
        waitFor("refused", () -> error.getText().toString().equals("Invalid username or password"));

        // Remember me is ticked before the successful sign-in; the checks below read the stored
        // user and password back through Aegis.
        activity.mCheckRememberMe.setChecked(true);
        signIn("alice", "secret123");
        assertTrue(activity.isFinishing());
        assertTrue(AppPreferences.getInstance().getAuthToken().length() > 8);
        assertEquals("alice", Aegis.getInstance().load().first);
        assertEquals("secret123", Aegis.getInstance().load().second);
        // The user name kept in AppPreferences must not be the plain user ID.
        assertNotEquals("alice", AppPreferences.getInstance().getAegisUsername());
        // The lobby binds SocketManager; handing the service's binder to the shadow for that
        // component lets the bind succeed, and shutdown at the end stops the service.
        SocketManager sockets = Robolectric.buildService(SocketManager.class).create().get(); // bound as Android binds it
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(activity, SocketManager.class), sockets.onBind(null));
        LobbyMainActivity lobby = Robolectric.buildActivity(LobbyMainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.textLogout).getVisibility());
        sockets.shutdown();
    }

    @Test
    public void signUpWithTheOtpTheServerSent() throws Exception {
        tap(R.id.btnCreateAccount);
        type(R.id.et_EnterMobileNumberForOTP, "9000000042");
        tap(R.id.btnRequestOTP);
        waitForPart(R.id.layoutVerifyOTP);
        // The wrong code must differ from the one issued: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(R.id.et_EnterOTP, "000000".equals(server.lastOtp("9000000042")) ? "111111" : "000000");
        tap(R.id.btnVerifyOTP);
        waitForToast("Invalid OTP");
        tap(R.id.btnResendOtp);
        waitForToast("OTP sent again");
        // The code is read again after the resend, so the latest OTP is the one typed.
        type(R.id.et_EnterOTP, server.lastOtp("9000000042"));
        tap(R.id.btnVerifyOTP);
        waitForPart(R.id.scrollSignUp);

        type(R.id.et_SignUpUserID, "carol");
        type(R.id.et_SignUpEmail, "carol@example.com");
        type(R.id.et_SignUpPassword, "carol-pass");
        activity.mCheckTerms.setChecked(true);
        activity.mCheckResidence.setChecked(true);
        tap(R.id.btnSignUp);
        // After sign-up the screen must return to the sign-in part before the toast is checked and
        // the new user signs in.
        waitForPart(R.id.scrollSignIn);
        waitForToast("Your account has been created");
        signIn("carol", "carol-pass");
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        // The user is added straight to the server with the phone number the reset flow then uses.
        server.addUser("dave", "old-pass", "dave@example.com", "9000000077");
        tap(R.id.textForgotPassword);
        type(R.id.et_EnterMobileNumberForOTP, "9000000077");
        tap(R.id.btnRequestOTP);
        waitForPart(R.id.layoutVerifyOTP);
        type(R.id.et_EnterOTP, server.lastOtp("9000000077"));
        tap(R.id.btnVerifyOTP);
        waitForPart(R.id.layoutNewPassword);
        type(R.id.et_EnterNewPassword, "new-pass");
        tap(R.id.btnSubmitNewPassword);
        waitForPart(R.id.scrollSignIn);
        // Signing in with the new password shows the reset reached the server.
        signIn("dave", "new-pass");
    }

    @Test
    public void logoOpensTheAdminSwitchWhichLogsOutAndRebuildsTheUrls() throws Exception {
        // Five taps on the logo; the next started activity must be the admin settings screen.
        for (int i = 0; i < 5; i++) {
            tap(R.id.imageLogo);
        }
        Intent admin = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminSettingsActivity.class.getName(), admin.getComponent().getClassName());

        // The user is marked signed in before the settings open, so the log-out done by the switch
        // can be seen below.
        AppPreferences.getInstance().setLoggedOut(false);
        AppPreferences.getInstance().apply();
        AdminSettingsActivity settings = Robolectric.buildActivity(AdminSettingsActivity.class, admin).setup().get();
        TextView environment = settings.findViewById(R.id.textAdminPROD);
        assertEquals("PROD", environment.getText().toString());
        View toggle = settings.findViewById(R.id.switchProd);
        toggle.setPressed(true);
        toggle.performClick();
        // Leaving PROD shows PP on screen while ServerUrls.environment reads TEST; the user is
        // logged out, the token cleared and tournamentUrl rebuilt from the new baseUrl.
        assertEquals("PP", environment.getText().toString());
        assertEquals("TEST", ServerUrls.environment);
        assertTrue(AppPreferences.getInstance().isLoggedOut());
        assertEquals("", AppPreferences.getInstance().getAuthToken());
        assertEquals(ServerUrls.baseUrl + "gs/mtt/", ServerUrls.tournamentUrl);
        // A second click switches back, and the stored base URL reads PROD again.
        toggle.performClick();
        assertEquals("PROD", AppPreferences.getInstance().getBaseUrl());
    }
}
