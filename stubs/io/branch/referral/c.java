/*
 * Stand-in for the Branch deep-link SDK's entry class (obfuscated io.branch.referral.c; an
 * attribution service, not rebuilt). Called members: l() = enableLogging, a(Context) =
 * getAutoInstance. No link data ever arrives.
 */
package io.branch.referral;

import android.content.Context;

public final class c {

    private static c instance;

    public static void l() {
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }
}
