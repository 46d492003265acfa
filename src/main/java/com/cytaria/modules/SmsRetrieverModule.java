/*
 * Gives React Native JavaScript the SMS Retriever flow. getHash returns the app's signature
 * hashes. getOtp starts a retriever task and resolves once it has started. The SMS text itself
 * arrives later through RNSmsRetrieverBroadcastReceiver, which emits it as an event. Registering
 * that receiver on the current activity follows the host lifecycle: register on resume, unregister
 * on pause and on destroy. isReceiverRegistered records whether a registration succeeded, so
 * unregistering is tried only after one has.
 */
package com.cytaria.modules;

import af.Task;
import af.OnFailureListener;
import af.OnSuccessListener;
import af.TaskExecutors;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.cytaria.helper.AppSignatureHelper;
import com.cytaria.receiver.RNSmsRetrieverBroadcastReceiver;

import java.util.ArrayList;

import le.SmsRetrieverClient;

public class SmsRetrieverModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    /**
     * Set only after registerReceiver succeeds, so unregisterReceiver is not called for a receiver
     * that was never registered, which Android rejects.
     */
    private boolean isReceiverRegistered = false;
    private static final String TAG = "SmsRetrieverModule";
    private ReactApplicationContext reactApplicationContext;
    private BroadcastReceiver mReceiver;

    public SmsRetrieverModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
        // One receiver object is reused for every cycle, since unregistering needs the same
        // instance that was registered.
        mReceiver = new RNSmsRetrieverBroadcastReceiver(reactContext);
        reactApplicationContext.addLifecycleEventListener(this);
        // With no current activity yet, this call returns without registering and onHostResume
        // tries again.
        registerReceiverIfNecessary( mReceiver);
        Log.d("MARLOWE ---", "Instantiating SmsRetrieverModule");
    }

    @NonNull
    @Override
    public String getName() {
        return "SmsRetrieverModule";
    }

    @ReactMethod
    public void getHash(Promise promise)  {

        try {
            AppSignatureHelper appSignature = new AppSignatureHelper(reactApplicationContext);
            // Hashes are pushed in list order; an empty list resolves an empty array.
            ArrayList<String> arrayList =  appSignature.getAppSignatures();
            WritableArray writableArray = Arguments.createArray();
            for(String ss: arrayList) {
                Log.d("MARLOWE ---", "Hash = " + ss);
                writableArray.pushString(ss);
            }
            promise.resolve(writableArray);
        }catch (Exception e) {
            // Any failure, including building the helper, rejects the promise.
            promise.reject(e);
        }
    }

    public Promise verifyDeviceCallback;
    @ReactMethod
    public void getOtp(Promise promise) {
        // Each call replaces the stored promise; the listeners below settle the promise passed to
        // this call.
        verifyDeviceCallback = promise;
        SmsRetrieverClient client =
                new SmsRetrieverClient(reactApplicationContext);
        // Success here only means listening has begun; the message comes through the broadcast
        // receiver, not this promise.
        Task<Void> task = client.startSmsRetriever();
        System.out.println("MARLOWE: ---- " + task);
        // Callbacks run on the main thread via the MAIN_THREAD executor.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Log.e(TAG, "Started SMS Listner");
                promise.resolve(true);
            }
        });

        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
                promise.reject(e);
            }
        });
    }

    private void registerReceiverIfNecessary(BroadcastReceiver mReceiver) {
        Log.d("MARLOWE ---", "Registering SMS Broadcast receiver ..");
        // Without an activity nothing is registered and the flag stays false.
        if (this.getCurrentActivity() == null) {
            return;
        }
        try {
            // The permission argument accepts broadcasts only from senders holding that
            // permission; the null handler delivers onReceive on the main thread.
            this.getCurrentActivity().registerReceiver(mReceiver,  new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    "com.google.android.gms.auth.api.phone.permission.SEND", null);
            Log.d(TAG, "Receiver Registered");
            this.isReceiverRegistered = true;
        } catch(Exception e) {
            // On failure the flag stays false, so later pause or destroy calls skip unregistering.
            e.printStackTrace();
        }
    }

    private void unregisterReceiver(BroadcastReceiver mReceiver) {
        if(this.isReceiverRegistered) {
            // Returning here leaves the flag true, so a later pause or destroy tries again.
            if (this.getCurrentActivity() == null) {
                return;
            }
            if(mReceiver == null) {
                return;
            }

            try {
                this.getCurrentActivity().unregisterReceiver(mReceiver);
                Log.d(TAG, "Receiver Unregistered");
                this.isReceiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onHostResume() {
        // Paired with onHostPause, so the receiver listens only while the host is in the
        // foreground.
        registerReceiverIfNecessary(mReceiver);
    }

    @Override
    public void onHostPause() {
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onHostDestroy() {
        // After a successful pause unregister the flag is false and this does nothing.
        unregisterReceiver(mReceiver);
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }
}
