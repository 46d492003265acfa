/*
 * Lazily created singleton that starts a 30-minute logout countdown when the session goes inactive
 * and cancels it when the session becomes active again.
 */
package com.cytaria.session;

import com.cytaria.helper.LogHelper;

import java.util.Timer;

public class SessionManager {

    private volatile Timer timer;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, well inside int range before it widens to long.
     */
    private final long timeout = 30 * 60 * 1000; // 30 mins
    private final String tag = SessionManager.class.getSimpleName();
    private volatile LogoutTask logoutTask = new LogoutTask();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SessionManager instance = new SessionManager();
    }

    public void sessionInactive() {
        try {
            LogHelper.log(tag, "sessionInactive");

            // While a timer exists, further sessionInactive calls do nothing, so the first call's
            // deadline stands and is not pushed back.
            if (timer == null) {
                timer = new Timer();

                // a cancelled TimerTask cannot be scheduled again
                if (logoutTask != null) {
                    logoutTask.cancel();
                    logoutTask = new LogoutTask();
                }

                timer.schedule(logoutTask, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sessionActive() {
        try {
            LogHelper.log(tag, "sessionAcitve");

            if (timer != null) {
                // A cancelled Timer cannot schedule again, so it is cleared here and the next
                // sessionInactive builds a new one.
                timer.cancel();
                timer = null;
            }

            if (logoutTask != null) {
                logoutTask.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
