/*
 * Stand-in for Firebase's instance id (a Google service, not rebuilt): one token per install.
 * Called members (obfuscated): a() = getInstance, d() = getInstanceId.
 */
package com.google.firebase.iid;

import com.google.android.gms.h.h;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final a_2 id = new a_2(UUID.randomUUID().toString());

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    public h<a_2> d() {
        return new h<>(id, null);
    }
}
