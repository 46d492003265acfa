package com.cytaria.onboarding.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytaria.application.Pocket52App;
import com.cytaria.network.ViewRecorder;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;
import com.cytaria.onboarding.presentation.otp.OtpPresenter;
import com.cytaria.standin.RestApi;
import com.cytaria.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login screen's jobs, from its presenter through the use cases to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Pocket52App.class)
public class LoginJobsTest {

    private final ViewRecorder recorder = new ViewRecorder();
    private RestApi server;
    private OtpPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared().handler(RestApi.class);
        presenter = Robolectric.buildActivity(LoginActivity.class).create().get().presenter;
        presenter.setView(recorder.view(OtpPresenter.OtpView.class));
    }

    private Object signIn(String username, String password, String expected) throws Exception {
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(username);
        credentials.setPassword(password);
        presenter.loadAccount(credentials);
        return recorder.next(expected);
    }

    @Test
    public void signInWithRightAndWrongPassword() throws Exception {
        AuthCredentials user = (AuthCredentials) signIn("alice", "secret123", "showAccount");
        assertTrue(user.getToken().length() > 8);
        AuthCredentials refused = (AuthCredentials) signIn("alice", "wrong", "showAccountError");
        assertEquals("Invalid username or password", refused.getError());
    }

    @Test
    public void signUpWithTheOtpTheServerSent() throws Exception {
        presenter.requestOtp("9000000042", AuthMode.SIGN_UP);
        RequestOTPResponse otp = (RequestOTPResponse) recorder.next("showOtpSent");
        otp.setOtp("000000".equals(server.lastOtp("9000000042")) ? "111111" : "000000");
        presenter.verifyOtp(otp, AuthMode.SIGN_UP);
        assertEquals("Invalid OTP", recorder.next("showSignUpFailure"));

        presenter.resendOtp(otp, AuthMode.SIGN_UP);
        recorder.next("showVerifyOtpSuccess");
        otp.setOtp(server.lastOtp("9000000042"));
        presenter.verifyOtp(otp, AuthMode.SIGN_UP);
        recorder.next("showSignUpSuccess");

        AuthCredentials form = new AuthCredentials();
        form.setUsername("carol");
        form.setPassword("carol-pass");
        form.setEmail("carol@example.com");
        form.setSignupToken(otp.getSignupToken());
        presenter.deleteAccount(form);
        recorder.next("showSuccessMessage");
        signIn("9000000042", "carol-pass", "showAccount");

        presenter.requestOtp("9000000042", AuthMode.SIGN_UP);
        assertEquals("This mobile number is already registered", recorder.next("showSignUpError"));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        server.addUser("dave", "old-pass", "dave@example.com", "9000000077");
        presenter.requestOtp("9000000077", AuthMode.FORGOT_PASSWORD);
        RequestOTPResponse otp = (RequestOTPResponse) recorder.next("showForgotPasswordOtpSent");
        otp.setOtp(server.lastOtp("9000000077"));
        presenter.verifyOtp(otp, AuthMode.FORGOT_PASSWORD);
        recorder.next("showForgotPasswordSuccess");
        presenter.verifyOtpCode(otp, "new-pass");
        recorder.next("showVerifyMessage");
        signIn("dave", "new-pass", "showAccount");
    }
}
