/*
 * Stand-in for Firebase Cloud Messaging's entry class (obfuscated com.google.firebase.messaging.a_2;
 * a push service, not rebuilt): keeps the topics the app subscribes to. Called members:
 * a() = getInstance, a(topic) = subscribeToTopic.
 */
package com.google.firebase.messaging;

import com.google.android.gms.h.h;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /** The topics subscribed to, for the stand-in push sender. */
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public h<Void> a(String topic) {
        topics.add(topic);
        return new h<>(null, null);
    }
}
