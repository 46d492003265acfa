/*
 * Stand-in for Firebase Cloud Messaging's service base class (a push service, not rebuilt).
 * Called members (obfuscated): a() = onDeletedMessages, a(c) = onMessageReceived, a(String) =
 * onMessageSent, a(String, Exception) = onSendError, b(String) = onNewToken. a_2.deliver hands
 * it a message as Firebase would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void a() {
    }

    public void a(c remoteMessage) {
    }

    public void a(String messageId) {
    }

    public void a(String messageId, Exception exception) {
    }

    public void b(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
