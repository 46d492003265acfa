package com.cytaria.onboarding.flow;

/**
 * Which OTP flow a request belongs to: creating an account, or resetting a forgotten password.
 */
public enum AuthMode {
    SIGN_UP,
    FORGOT_PASSWORD
}
