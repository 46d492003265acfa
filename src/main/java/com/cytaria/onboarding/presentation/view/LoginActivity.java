package com.cytaria.onboarding.presentation.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytaria.application.Pocket52App;
import com.cytaria.onboarding.presentation.otp.OtpPresenter;

/**
 * Sign in, sign up with OTP and forgot password. The component fills presenter on create.
 */
public class LoginActivity extends AppCompatActivity {

    OtpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pocket52App.getInstance().getComponent().injectLoginActivity(this);
    }
}
