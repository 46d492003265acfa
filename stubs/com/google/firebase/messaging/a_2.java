/*
 * Stand-in for Firebase Cloud Messaging's entry class (obfuscated com.google.firebase.messaging.a_2;
 * a push service, not rebuilt): keeps the topics the app subscribes to. Called members:
 * a() = getInstance, a(topic) = subscribeToTopic. deliver() hands a data message to the app's
 * messaging service (the one its manifest registers for MESSAGING_EVENT), as Firebase would.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.h.h;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /** The topics subscribed to, for the stand-in push sender. */
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public static void deliver(Context context, Map<String, String> data) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
            FirebaseMessagingService receiver = (FirebaseMessagingService) Class.forName(service.serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            receiver.a(new c(data));
        }
    }

    public h<Void> a(String topic) {
        topics.add(topic);
        return new h<>(null, null);
    }
}
