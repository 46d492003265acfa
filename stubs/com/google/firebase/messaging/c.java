/* Stand-in for Firebase Cloud Messaging's RemoteMessage (obfuscated com.google.firebase.messaging.c): its data, a() = getData. */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class c {

    private final Map<String, String> data;

    public c(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    public Map<String, String> a() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
