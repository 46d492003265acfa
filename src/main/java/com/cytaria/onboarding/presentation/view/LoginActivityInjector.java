/*
 * Sets the activity's presenter field to the given OtpPresenter, replacing any earlier one.
 */
package com.cytaria.onboarding.presentation.view;

import com.cytaria.onboarding.presentation.otp.OtpPresenter;

public final class LoginActivityInjector {

    public static void injectPresenter(LoginActivity activity, OtpPresenter instance) {
        activity.presenter = instance;
    }
}
