/*
 * Carries one sign-in or sign-up attempt from LoginActivity to the presenter and back. The
 * activity fills the form fields; the returned object supplies the token, username and password
 * that showAccount stores, or the error it shows.
 */
package com.cytaria.onboarding.entity;

/**
 * What the user typed to sign in or sign up, and what the server answered: the session token on
 * success, or the error text.
 */
public class AuthCredentials {

    /**
     * LoginActivity trims the username, email and referrer code it copies in, but takes passwords
     * exactly as typed, so leading or trailing spaces stay part of the password.
     */
    private String username;
    private String password;
    private String email;
    private String state;
    private String referrerCode;
    private String signupToken;
    private boolean forced;
    /**
     * LoginActivity.showAccount writes this to AppPreferences as the auth token before opening the
     * lobby.
     */
    private String token;
    /**
     * LoginActivity.showAccountError shows this text under the password field; a null hides that
     * field.
     */
    private String error;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Only username and forced are printed; the password, tokens and other fields stay out of
        // the string.
        return "AuthCredentials{username=" + username + ", forced=" + forced + "}";
    }
}
