/*
 * Drives the login screen, which holds five panels: sign in, request OTP, verify OTP, sign up, and
 * new password. Button handlers read the form and call the injected presenter. The presenter
 * answers through the OtpView callbacks, which switch the panel shown. The mode field and the last
 * OTP response are shared across those steps. A successful sign-in saves the token and opens the
 * lobby.
 */
package com.cytaria.onboarding.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytaria.R;
import com.cytaria.admin.AdminSettingsActivity;
import com.cytaria.application.Pocket52App;
import com.cytaria.credentials.Aegis;
import com.cytaria.customview.stripebutton.StripedProcessButton;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.network.ServerUrls;
import com.cytaria.onboarding.entity.AuthCredentials;
import com.cytaria.onboarding.entity.RequestOTPResponse;
import com.cytaria.onboarding.flow.AuthMode;
import com.cytaria.onboarding.presentation.otp.OtpPresenter;
import com.cytaria.prefs.AppPreferences;

import org.json.JSONObject;

/**
 * Sign in, sign up with an OTP to the mobile number, and a forgotten password reset the same way.
 * One screen shows one of its parts at a time. A signed-in user goes on to the lobby.
 */
public class LoginActivity extends AppCompatActivity implements OtpPresenter.OtpView {

    /** Taps on the logo that open the admin settings. */
    private static final int ADMIN_TAPS = 5;

    /**
     * Set by the injection in onCreate, which must run before setView. The field stays null when
     * onCreate leaves early for the lobby.
     */
    OtpPresenter presenter;

    TextView mTextHeaderTitle;
    StripedProcessButton mBtnSignIn;
    Button mBtnSignUp;
    EditText mEtUserID;
    EditText mEtPassword;
    ImageView mImageLogo;
    TextView mTextUserIdError;
    TextView mTextPasswordError;
    ScrollView mLayoutSignIn;
    TextView textForgotPassword;
    EditText mEtEnterNewPassword;
    ScrollView mLayoutSignUp;
    RelativeLayout mLayoutVerifyOTP;
    RelativeLayout mLayoutRequestOTP;
    RelativeLayout mLayoutNewPassword;
    EditText mEtEnterMobileNumberForOTP;
    EditText mEtEnterOTP;
    TextView mTextOtpSentToNumber;
    TextView mTextGoSignIn;
    TextView mTextSignUpNow;
    CheckBox mCheckTerms;
    CheckBox mCheckResidence;
    CheckBox mCheckRememberMe;
    EditText mETSignUpPassword;
    EditText mETSignUpEmail;
    EditText mETSignUpUserID;
    TextView mTextTerms;
    Spinner mSpinnerSignUpState;
    EditText mEtSignUpReferralCode;

    private Unbinder unbinder;
    /**
     * Set by the two navigateToRequestOTP methods and passed to requestOtp, resendOtp and
     * verifyOtp. It stays SIGN_UP unless forgot-password was chosen.
     */
    private AuthMode mode = AuthMode.SIGN_UP;
    /**
     * Null until showOtpSent stores the server's answer. verifyOTP, signUp and
     * showResendOtpSuccess call methods on it, so they need an OTP to have been sent first.
     */
    private RequestOTPResponse otpResponse;
    private int logoTaps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who has not logged out goes straight to the lobby. Returning before
        // setContentView leaves the views, unbinder and presenter unset, which is why onDestroy
        // checks them for null.
        if (!AppPreferences.getInstance().isLoggedOut()) {
            openLobby();
            return;
        }
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        Pocket52App.getInstance().getComponent().injectLoginActivity(this);
        presenter.setView(this);
        // When the stored user name is blank, the form stays empty and remember-me stays
        // unchecked.
        Pair<String, String> remembered = Aegis.getInstance().load();
        if (StringUtils.isNotBlank(remembered.first)) {
            mEtUserID.setText(remembered.first);
            mEtPassword.setText(remembered.second);
            mCheckRememberMe.setChecked(true);
        }
        show(mLayoutSignIn, "Sign in");
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down only when it still points at this activity as its view.
        if (presenter != null && presenter.getView() == this) {
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    private void openLobby() {
        // a lobby already shown (a notification's login over it) comes forward, as the notification's own intent does
        startActivity(new Intent(this, LobbyMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finishing takes the login screen off the back stack, so Back from the lobby does not
        // return to it.
        finish();
    }

    /** Shows one part of the screen, with its title. */
    private void show(View part, String title) {
        // Exactly one panel is visible after this call. Passing a view outside the list hides all
        // five.
        for (View each : new View[]{mLayoutSignIn, mLayoutSignUp, mLayoutRequestOTP, mLayoutVerifyOTP, mLayoutNewPassword}) {
            each.setVisibility(each == part ? View.VISIBLE : View.GONE);
        }
        mTextHeaderTitle.setText(title);
    }

    private void message(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private static void showError(TextView view, String error) {
        view.setText(error);
        // The error view's visibility also serves as the error flag that performSignIn reads back.
        view.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    void performSignIn() {
        // Both checks run before either one returns, so both messages can show at once. The user
        // ID is trimmed, but the password only has to be non-empty, so "   " passes.
        showError(mTextUserIdError, StringUtils.isBlank(text(mEtUserID)) ? "Please enter your user ID" : null);
        showError(mTextPasswordError, mEtPassword.getText().length() == 0 ? "Please enter your password" : null);
        if (mTextUserIdError.getVisibility() == View.VISIBLE || mTextPasswordError.getVisibility() == View.VISIBLE) {
            return;
        }
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(text(mEtUserID));
        credentials.setPassword(mEtPassword.getText().toString());
        // The spinner itself starts only when the presenter calls showLoading.
        mBtnSignIn.setLoadingText("Signing in");
        presenter.loadAccount(credentials);
    }

    void userNameChanged(Editable text) {
        showError(mTextUserIdError, null);
    }

    void passwordChanged(Editable text) {
        showError(mTextPasswordError, null);
    }

    void signUpUserIDChanged(Editable text) {
        // This is only a hint on the field, and signUp does not check it. For example, "ab_1"
        // passes, while "abc" (three characters) or "a-b1" shows the hint. An empty field clears
        // it.
        mETSignUpUserID.setError(text.length() == 0 || text.toString().matches("[A-Za-z0-9_]{4,16}")
                ? null : "4 to 16 letters, digits or _");
    }

    void signUpPasswordChanged(Editable text) {
        // For example, five characters show the hint, six clear it, and empty clears it.
        mETSignUpPassword.setError(text.length() == 0 || text.length() >= 6 ? null : "At least 6 characters");
    }

    void onClickLogo() {
        // The count is never reset by time or by leaving the screen. The fifth tap opens admin
        // settings and zeroes the count, so the tenth tap opens them again.
        if (++logoTaps == ADMIN_TAPS) {
            logoTaps = 0;
            startActivity(new Intent(this, AdminSettingsActivity.class));
        }
    }

    void navigateToTerms() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerUrls.webBaseUrl + "terms")));
    }

    void navigateToRequestOTPSignUp() {
        // The mode must be set before the panel shows, since requestOTP reads it when the user
        // submits.
        mode = AuthMode.SIGN_UP;
        show(mLayoutRequestOTP, "Create account");
    }

    void navigateToRequestOTPForgotPassword() {
        mode = AuthMode.FORGOT_PASSWORD;
        show(mLayoutRequestOTP, "Forgot password");
    }

    void navigateToSignInFromSignUP() {
        show(mLayoutSignIn, "Sign in");
    }

    void navigateToSignInFromRequestOTP() {
        show(mLayoutSignIn, "Sign in");
    }

    void requestOTP() {
        presenter.requestOtp(text(mEtEnterMobileNumberForOTP), mode);
    }

    void resendOTP() {
        presenter.resendOtp(otpResponse, mode);
    }

    void verifyOTP() {
        // The typed code travels on the shared response object, together with its token, to the
        // presenter.
        otpResponse.setOtp(text(mEtEnterOTP));
        presenter.verifyOtp(otpResponse, mode);
    }

    void submitNewPassword() {
        // The new password is sent untrimmed, together with the stored response that holds the
        // forgot-password token.
        presenter.verifyOtpCode(otpResponse, mEtEnterNewPassword.getText().toString());
    }

    void signUp() {
        // Both boxes must be ticked. Otherwise nothing is sent and a toast explains why.
        if (!mCheckTerms.isChecked() || !mCheckResidence.isChecked()) {
            message("Please accept the terms and confirm your residence");
            return;
        }
        AuthCredentials credentials = new AuthCredentials();
        credentials.setUsername(text(mETSignUpUserID));
        credentials.setEmail(text(mETSignUpEmail));
        credentials.setPassword(mETSignUpPassword.getText().toString());
        // With no state selected, String.valueOf yields the text "null".
        credentials.setState(String.valueOf(mSpinnerSignUpState.getSelectedItem()));
        credentials.setReferrerCode(text(mEtSignUpReferralCode));
        // The token comes from the sign-up OTP response, so this step relies on the OTP flow
        // having run in SIGN_UP mode.
        credentials.setSignupToken(otpResponse.getSignupToken());
        presenter.deleteAccount(credentials);
    }

    @Override
    public void showLoading() {
        // The loading spinner is shown only on the sign-in button, whichever request is running.
        mBtnSignIn.start();
    }

    @Override
    public void hideLoading() {
        mBtnSignIn.stop();
    }

    @Override
    public void showAccount(AuthCredentials user) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setAuthToken(user.getToken());
        preferences.setUserName(user.getUsername());
        // Clearing the logged-out flag makes the next onCreate skip this screen and open the
        // lobby. apply then commits all three settings together.
        preferences.setLoggedOut(false);
        preferences.apply();
        // Remember-me saves the username and password that the returned credentials carry.
        // Unticking it clears any pair saved earlier.
        if (mCheckRememberMe.isChecked()) {
            Aegis.getInstance().save(user.getUsername(), user.getPassword());
        } else {
            Aegis.getInstance().clear();
        }
        openLobby();
    }

    @Override
    public void showAccountError(AuthCredentials user) {
        mBtnSignIn.stop();
        showError(mTextPasswordError, user.getError());
    }

    @Override
    public void showOtpSent(RequestOTPResponse otp) {
        // The response is kept for resend, verify, sign-up and new-password calls. The old code
        // box is emptied, since a new code was sent.
        otpResponse = otp;
        mEtEnterOTP.setText("");
        mTextOtpSentToNumber.setText("OTP sent to " + otp.getMobile());
        show(mLayoutVerifyOTP, "Verify mobile number");
    }

    @Override
    public void showForgotPasswordOtpSent(RequestOTPResponse otp) {
        // Forgot-password uses the same verify panel and the same stored response as sign-up.
        showOtpSent(otp);
    }

    @Override
    public void showSignUpSuccess(String response) {
        show(mLayoutSignUp, "Create account");
    }

    @Override
    public void showForgotPasswordSuccess(String response) {
        show(mLayoutNewPassword, "Set a new password");
    }

    @Override
    public void showVerifyMessage(String response) {
        message("Your password has been changed. Please sign in.");
        show(mLayoutSignIn, "Sign in");
    }

    @Override
    public void showSuccessMessage(String response) {
        message("Your account has been created. Please sign in.");
        // The sign-in form is prefilled with the new user ID, and any old password is cleared.
        mEtUserID.setText(text(mETSignUpUserID));
        mEtPassword.setText("");
        show(mLayoutSignIn, "Sign in");
    }

    @Override
    public void showVerifyOtpSuccess(String response) {
        // Handled the same way as a resend answer.
        showResendOtpSuccess(response);
    }

    /** A forgotten-password resend is a new request: it answers with a new token for the new OTP. */
    @Override
    public void showResendOtpSuccess(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // A reply without "st" counts as 0, so it goes here. For {"st":0,"er":"Too many"} the
            // toast reads "Too many", and a missing "er" gives an empty toast.
            if (reply.optInt("st") != 1) {
                message(reply.optString("er"));
                return;
            }
            // When "d" holds no fp_token, the current token is kept. A missing "d" throws, and the
            // catch below reports that the OTP could not be sent.
            otpResponse.setFpToken(reply.getJSONObject("d").optString("fp_token", otpResponse.getFpToken()));
            message("OTP sent again to " + otpResponse.getMobile());
        } catch (Exception e) {
            message("Unable to send the OTP");
        }
    }

    /**
     * This and every error callback below show the text as a long toast and leave the panel
     * unchanged.
     */
    @Override
    public void showAccountErrorMessage(String error) {
        message(error);
    }

    @Override
    public void showSignUpOtpError(String error) {
        message(error);
    }

    @Override
    public void showSignUpError(String error) {
        message(error);
    }

    @Override
    public void showForgotPasswordError(String error) {
        message(error);
    }

    @Override
    public void showSignUpFailure(String error) {
        message(error);
    }

    @Override
    public void showForgotPasswordFailure(String error) {
        message(error);
    }

    @Override
    public void showVerifyOtpError(String error) {
        message(error);
    }

    @Override
    public void showResendOtpError(String error) {
        message(error);
    }
}
