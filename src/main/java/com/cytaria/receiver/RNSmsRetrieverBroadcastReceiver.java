/*
 * Turns SMS Retriever broadcasts into React Native events. onReceive reads the status from the
 * broadcast extras. On status code 0 it takes the message text and hands it to receieveMessage,
 * which emits it under EVENT as a map with a "message" key. Status 15 is only logged and other
 * codes are ignored. Without a React context, as with the no-arg constructor, or without an active
 * React instance, the message is dropped.
 */
package com.cytaria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.common.api.Status;

public class RNSmsRetrieverBroadcastReceiver extends BroadcastReceiver {
    private ReactApplicationContext reactApplicationContext;

    /**
     * Event name JavaScript subscribes to through DeviceEventEmitter; the payload carries the text
     * under "message".
     */
    private static final String EVENT = "com.RNSmsRetriever:otpReceived";

    // Constructor to pass react application context

    public RNSmsRetrieverBroadcastReceiver(ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
    }

    /**
     * Leaves the context null, so every message reaching receieveMessage is dropped.
     */
    public RNSmsRetrieverBroadcastReceiver() {
    }

    private void receieveMessage(String messageString) {
        Log.d("MARLOWE: --- " , "Receicved message");
        if(reactApplicationContext == null) {
            return;
        }
        // Emitting needs a live React instance to reach JavaScript, so messages arriving without
        // one are discarded.
        if(!reactApplicationContext.hasActiveReactInstance()) {
            return;
        }

        WritableNativeMap params = new WritableNativeMap();
        params.putString("message", messageString);
        reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT, params);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MARLOWE: --- " , "Receicved message -- Intent Action = " + intent.getAction());
        System.out.println(intent.getAction());

        // Broadcasts with any other action are ignored.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            Log.d("MARLOWE: ---",  "MESSAGE RECEIVED = " + status.getStatusCode());
            // For example, code 0 forwards the SMS text to JavaScript, code 15 only logs, and any
            // other code falls through the switch with no action.
            switch(status.getStatusCode()) {
                // success
                case 0: {
                    String incomingMessage = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    Log.d("MARLOWE: ---",  "Retrieved the message");
                    receieveMessage(incomingMessage);
                    break;
                }
                // timeout
                case 15: {
                    Log.d("MARLOWE: ---",  "Timedout trying to get message ...");
                    break;
                }
            }
        }
    }
}
