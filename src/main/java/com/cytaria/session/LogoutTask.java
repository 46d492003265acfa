/*
 * A TimerTask that, when run, blanks the stored auth token, marks the user logged out and applies
 * the preferences. Its constructor, cancel and scheduledExecutionTime only log the current
 * logged-out flag and otherwise behave as TimerTask does.
 */
package com.cytaria.session;

import com.cytaria.helper.LogHelper;
import com.cytaria.prefs.AppPreferences;

import java.util.TimerTask;

public class LogoutTask extends TimerTask {

    private static final String TAG = "a";

    public LogoutTask() {
        LogHelper.log(TAG, "Constructor, prefs getLoggedOut: " + AppPreferences.getInstance().isLoggedOut());
    }

    @Override
    public boolean cancel() {
        LogHelper.log(TAG, "cancel, prefs getLoggedOut: " + AppPreferences.getInstance().isLoggedOut());
        // Logs before delegating, so the flag is shown even when the task has already run or been
        // cancelled; the return value is TimerTask's own.
        return super.cancel();
    }

    @Override
    public void run() {
        AppPreferences.getInstance().setAuthToken("");
        AppPreferences.getInstance().setLoggedOut(true);
        AppPreferences.getInstance().apply();
        LogHelper.log(TAG, "Sample App User logged out, prefs getLoggedOut: " + AppPreferences.getInstance().isLoggedOut());
    }

    @Override
    public long scheduledExecutionTime() {
        LogHelper.log(TAG, "scheduledExecutionTime, prefs getLoggedOut: " + AppPreferences.getInstance().isLoggedOut());
        return super.scheduledExecutionTime();
    }
}
