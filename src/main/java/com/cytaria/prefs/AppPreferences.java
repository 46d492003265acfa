/*
 * Keeps app-wide settings and session data in one SharedPreferences file, reached through a lazily
 * built singleton. Every setter writes into a single Editor created once in the constructor, so
 * changes from any number of setters pile up and reach the store only when apply() is called.
 * Getters read the store itself, so a getter called before apply() still sees the old value, and
 * each falls back to a per-key default when the key was never saved. Setting a blank auth token
 * also stages the clearing of the stored user profile fields.
 */
package com.cytaria.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cytaria.application.Pocket52App;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;

/**
 * Preference which is centralized for entire application.
 */
public class AppPreferences {

    /**
     * Serves both as the log tag and as the name of the preferences file opened in the
     * constructor, so renaming it points the app at a different file and leaves saved values
     * behind.
     */
    private final String defaultTag = "Pocket52Prefs";
    private String tag = defaultTag;
    /**
     * One Editor shared by all setters for the life of the singleton; its pending changes
     * accumulate across calls until apply() flushes them.
     */
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is built lazily and only once even if several threads ask at the same time.
     */
    private static class SingletonHolder {
        private static final AppPreferences INSTANCE = new AppPreferences();
    }

    public static AppPreferences getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //    Prefs constants
    private static final String PREF_KEY_AEGIS_USERNAME = "PREF_KEY_AEGIS_USERNAME";
    private static final String PREF_KEY_AEGIS_PASSWORD = "PREF_KEY_AEGIS_PASSWORD";
    public static final String PREF_KEY_AUTH_TOKEN = "PREF_KEY_AUTH_TOKEN";
    private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    private static final String PREF_KEY_USER_EMAIL = "PREF_KEY_USER_EMAIL";
    private static final String PREF_KEY_IS_TEST_USER = "PREF_KEY_IS_TEST_USER";
    private static final String PREF_KEY_REFERRAL_CODE = "PREF_KEY_REFERRAL_CODE";

    public static final String PREF_KEY_BASE_URL = "PREF_KEY_BASE_URL";

    private static final String PREF_KEY_LOGGED_OUT = "PREF_KEY_LOGGED_OUT"; //logged out or not
    private static final String PREF_KEY_BRANCH_PARAMS = "PREF_KEY_BRANCH_PARAMS";
    private static final String PREF_KEY_APP_UPDATE_URL = "PREF_KEY_APP_UPDATE_URL";
    private static final String PREF_KEY_SHOULD_UPDATE_APP = "PREF_KEY_SHOULD_UPDATE_APP";
    private static final String PREF_KEY_LAST_APP_UPDATED_VERSION = "PREF_KEY_LAST_APP_UPDATED_VERSION";
    private static final String PREF_KEY_IS_PIP_SUPPORTED = "PREF_KEY_IS_PIP_SUPPORTED";
    private static final String PREF_KEY_IS_ONBOARDING_SHOWN_ONCE = "PREF_KEY_IS_ONBOARDING_SHOWN_ONCE";
    private static final String PREF_KEY_DEBUG = "PREF_KEY_DEBUG";
    private static final String PREF_KEY_PB_DATA = "PREF_KEY_PB_DATA";


    /**
     * Suppresses the lint check for an edit() with no matching commit; here the Editor is stored
     * and flushed later by apply().
     */
    @SuppressLint("CommitPrefEdits")
    private AppPreferences() {
        LogHelper.log(tag, "Constructor Pocket52Prefs : " + hashCode());
        // Takes its context from Pocket52App.getInstance(), so the first getInstance call depends
        // on that application object being available.
        prefs = Pocket52App.getInstance().getSharedPreferences(defaultTag, Context.MODE_MULTI_PROCESS);
        editor = prefs.edit();
    }

    /**
     * Staged only: nothing is written until apply() is called, and the same holds for every setter
     * below.
     */
    public void setAegisUsername(String aegisUsername) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AEGIS_USERNAME);
        editor.putString(PREF_KEY_AEGIS_USERNAME, aegisUsername);
    }

    public String getAegisUsername() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AEGIS_USERNAME);
        return prefs.getString(PREF_KEY_AEGIS_USERNAME, "");
    }

    public void setLastUpdatedAppVersion(int version) {
        LogHelper.log(tag, "Pocket52Prefs putLastUpdatedAppVersion, " + PREF_KEY_LAST_APP_UPDATED_VERSION);
        editor.putInt(PREF_KEY_LAST_APP_UPDATED_VERSION, version);
    }

    public int getLastUpdatedAppVersion() {
        LogHelper.log(tag, "Pocket52Prefs getLastUpdatedAppVersion, " + PREF_KEY_LAST_APP_UPDATED_VERSION);
        // Returns 3, not 0, when no version was ever saved.
        return prefs.getInt(PREF_KEY_LAST_APP_UPDATED_VERSION, 3);
    }

    public void setPipSupported(boolean pipSupported) {
        LogHelper.log(tag, "Pocket52Prefs putPIPSupported " + PREF_KEY_IS_PIP_SUPPORTED);
        editor.putBoolean(PREF_KEY_IS_PIP_SUPPORTED, pipSupported);
    }

    public boolean isPipSupported() {
        LogHelper.log(tag, "Pocket52Prefs getPIPSupported " + PREF_KEY_IS_PIP_SUPPORTED);
        return prefs.getBoolean(PREF_KEY_IS_PIP_SUPPORTED, false);
    }

    public void setOnboardingShownOnce(boolean onboardingAllow) {
        // The log text names a sign-in pager flag, but the value goes to the onboarding key.
        LogHelper.log(tag, "Pocket52Prefs putSignInStartedByPager " + PREF_KEY_IS_ONBOARDING_SHOWN_ONCE);
        editor.putBoolean(PREF_KEY_IS_ONBOARDING_SHOWN_ONCE, onboardingAllow);
    }

    public boolean isOnboardingShownOnce() {
        LogHelper.log(tag, "Pocket52Prefs getSignInStartedByPager " + PREF_KEY_IS_ONBOARDING_SHOWN_ONCE);
        return prefs.getBoolean(PREF_KEY_IS_ONBOARDING_SHOWN_ONCE, false);
    }

    public void setAegisPassword(String aegisPassword) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AEGIS_PASSWORD);
        editor.putString(PREF_KEY_AEGIS_PASSWORD, aegisPassword);
    }

    public String getAegisPassword() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AEGIS_PASSWORD);
        return prefs.getString(PREF_KEY_AEGIS_PASSWORD, "");
    }

    /**
     * Stores the token exactly as given, untrimmed, and trims only for the blank test. When
     * StringUtils.isBlank reports the trimmed token blank, it also stages an empty email, id, name
     * and referral code and a false test-user flag, so all of them go out together on the next
     * apply(). A null token throws NullPointerException at trim(), after the null put has already
     * been staged.
     */
    public void setAuthToken(String authToken) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AUTH_TOKEN);
        editor.putString(PREF_KEY_AUTH_TOKEN, authToken);
        if (StringUtils.isBlank(authToken.trim())) {
            setUserEmail("");
            setUserId("");
            setUserName("");
            setReferralCode("");
            setTestUser(false);
        }
    }

    public String getAuthToken() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_AUTH_TOKEN);
        // Falls back to the literal "gg" rather than an empty string when no token was saved, so
        // an unset token does not read as blank.
        return prefs.getString(PREF_KEY_AUTH_TOKEN, "gg");
    }

    public void setUserId(String userId) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_ID);
        editor.putString(PREF_KEY_USER_ID, userId);
    }

    public String getUserId() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_ID);
        return prefs.getString(PREF_KEY_USER_ID, "");
    }

    public void setUserName(String userName) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_NAME);
        editor.putString(PREF_KEY_USER_NAME, userName);
    }

    public String getUserName() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_NAME);
        return prefs.getString(PREF_KEY_USER_NAME, "");
    }

    public void setUserEmail(String email) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_EMAIL);
        editor.putString(PREF_KEY_USER_EMAIL, email);
    }

    public String getUserEmail() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_USER_EMAIL);
        return prefs.getString(PREF_KEY_USER_EMAIL, "");
    }

    public void setTestUser(boolean testUser) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_IS_TEST_USER);
        editor.putBoolean(PREF_KEY_IS_TEST_USER, testUser);
    }

    public boolean isTestUser() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_IS_TEST_USER);
        return prefs.getBoolean(PREF_KEY_IS_TEST_USER, false);
    }

    public void setReferralCode(String referralCode) {
        // Unlike the other setters, this one also writes the value itself into the log.
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_REFERRAL_CODE + ", code :" + referralCode);
        editor.putString(PREF_KEY_REFERRAL_CODE, referralCode);
    }

    public String getReferralCode() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_REFERRAL_CODE);
        return prefs.getString(PREF_KEY_REFERRAL_CODE, "");
    }

    public void setBaseUrl(String baseUrl) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_BASE_URL);
        editor.putString(PREF_KEY_BASE_URL, baseUrl);
    }

    public String getBaseUrl() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_BASE_URL);
        // Defaults to the literal "PROD" when no base URL was ever saved.
        return prefs.getString(PREF_KEY_BASE_URL, "PROD");
    }

    public void setLoggedOut(boolean loggedOut) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_LOGGED_OUT + ", putLoggedOut value: " + loggedOut);
        editor.putBoolean(PREF_KEY_LOGGED_OUT, loggedOut);
    }

    public boolean isLoggedOut() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_LOGGED_OUT + ", getLoggedOut");
        // Defaults to true, so a store with no saved value reports logged out until
        // setLoggedOut(false) has been applied.
        return prefs.getBoolean(PREF_KEY_LOGGED_OUT, true);
    }

    public void setBranchParams(String params) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_BRANCH_PARAMS);
        editor.putString(PREF_KEY_BRANCH_PARAMS, params);
    }

    public String getBranchParams() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_BRANCH_PARAMS);
        return prefs.getString(PREF_KEY_BRANCH_PARAMS, "");
    }

    public void setAppUpdateUrl(String appUpdateUrl) {
        LogHelper.log(tag, "Pocket52Prefs putAppUpdateUrl, " + PREF_KEY_APP_UPDATE_URL);
        editor.putString(PREF_KEY_APP_UPDATE_URL, appUpdateUrl);
    }

    public String getAppUpdateUrl() {
        LogHelper.log(tag, "Pocket52Prefs getAppUpdateUrl, " + PREF_KEY_APP_UPDATE_URL);
        // With no saved value, falls back to a fixed address built into this class.
        return prefs.getString(PREF_KEY_APP_UPDATE_URL, "https://www.app.example/androidapk");
    }

    public void setShouldUpdateApp(boolean shouldUpdateApp) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_SHOULD_UPDATE_APP);
        editor.putBoolean(PREF_KEY_SHOULD_UPDATE_APP, shouldUpdateApp);
    }

    public boolean isShouldUpdateApp() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_SHOULD_UPDATE_APP);
        return prefs.getBoolean(PREF_KEY_SHOULD_UPDATE_APP, false);
    }

    public void setDebug(boolean debug) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_DEBUG);
        editor.putBoolean(PREF_KEY_DEBUG, debug);
    }

    public void setPbData(String pbData) {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_PB_DATA);
        editor.putString(PREF_KEY_PB_DATA, pbData);
    }

    public String getPbData() {
        LogHelper.log(tag, "Pocket52Prefs " + PREF_KEY_PB_DATA);
        return prefs.getString(PREF_KEY_PB_DATA, "");
    }

    /**
     * Flushes every change staged since the last call. Editor.apply updates the in-memory
     * preferences at once, writes to disk in the background and returns no success result; without
     * this call, setter changes never become visible to the getters.
     */
    public void apply() {
        if (editor != null) {
            LogHelper.log(tag, "Pocket52Prefs apply");
            editor.apply();
        }
    }
}
