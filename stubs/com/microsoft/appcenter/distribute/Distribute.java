/*
 * Stand-in for AppCenter Distribute (an update service, not rebuilt). It holds the listener and
 * hands it the release that a test or step gives to releaseChecked; a postpone (remind later)
 * is kept in postponedAt.
 */
package com.microsoft.appcenter.distribute;

import android.app.Activity;

public class Distribute {
    private static final Distribute instance = new Distribute();
    private static DistributeListener listener;
    public volatile long postponedAt;

    public static Distribute getInstance() {
        return instance;
    }

    public static void setListener(DistributeListener distributeListener) {
        listener = distributeListener;
    }

    /** The result of an update check: a release, or null when there is none. */
    public void releaseChecked(Activity activity, c_2 release) {
        if (listener == null) {
            return;
        }
        if (release != null) {
            listener.onReleaseAvailable(activity, release);
        } else {
            listener.onNoReleaseAvailable(activity);
        }
    }

    void postpone() {
        postponedAt = System.currentTimeMillis();
    }
}
