/*
 * Lets React Native JavaScript ask the user to pick one of the device's phone numbers.
 * requestPhoneNumberHint builds a hint request, packs it into a picker intent wrapped in a
 * PendingIntent, and launches it from the current activity under RESOLVE_HINT. The constructor
 * registers the module as an activity event listener, so onActivityResult receives the picker's
 * answer and settles the promise kept in the shared promise field. A picked number resolves with
 * the credential id, and any other result rejects with a reason string. Only one promise is
 * stored, so a second request made before the first answer replaces it.
 */
package com.cytaria.modules;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.ApiClient;

import java.util.Objects;

import ke.PendingIntentFlags;
import ke.RandomHolder;

import nd.Auth;

import od.CredentialsClient;
import od.CredentialsOptions;

import wd.Preconditions;

public class PhoneNumberHintPickerModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Kept to build the credentials client and to find the current activity when launching.
     */
    private ReactApplicationContext reactApplicationContext;
    /**
     * Request code that links startIntentSenderForResult to onActivityResult.
     */
    private static int RESOLVE_HINT = 781;
    /**
     * Result code reported as "NONE_OF_THE_ABOVE"; every other non-OK result is reported as
     * "MOBILE_PICKER_MODAL_CLOSED".
     */
    private static int NONE_OF_THE_ABOVE_ERROR_CODE = 1001;
    /**
     * Promise from the latest requestPhoneNumberHint call, set before launch and settled in
     * onActivityResult.
     */
    public Promise promise;

    public PhoneNumberHintPickerModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
        // Without this registration the picker's result would never reach onActivityResult below.
        reactContext.addActivityEventListener(this);
    }


    /**
     * Required by ActivityEventListener; new intents play no part in the picker flow.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The listener sees every activity result in the app, so results with other request codes
        // are left alone.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Because phone number identifiers were requested, the credential's id is the
                    // chosen phone number string.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    promise.resolve(credential.getId());

                } catch (Exception err) {
                    // Exceptions while reading the extra or resolving are only logged here; no
                    // rejection follows.
                    Log.e("Error", err.getMessage());
                }
            } else {
                try {
                    // For example, resultCode 1001 gives "NONE_OF_THE_ABOVE", while
                    // RESULT_CANCELED (0) gives "MOBILE_PICKER_MODAL_CLOSED".
                    String reason =
                            resultCode == NONE_OF_THE_ABOVE_ERROR_CODE
                                    ? "NONE_OF_THE_ABOVE"
                                    : "MOBILE_PICKER_MODAL_CLOSED";
                    promise.reject("ERROR", reason);
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
            }
        }
    }

    @ReactMethod
    public void requestPhoneNumberHint(Promise promise) {
        this.promise = promise;

        // The picker shows a Continue prompt and a cancel button, and hides the add-account
        // button.
        CredentialPickerConfig credentialPickerConfig = new CredentialPickerConfig.Builder()
                .setPrompt(
                        CredentialPickerConfig.Prompt.CONTINUE
                )
                .setShowCancelButton(true)
                .setShowAddAccountButton(false)
                .build();

        // Uses the picker settings above and asks for phone numbers as the hint type.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(credentialPickerConfig)
                .setPhoneNumberIdentifierSupported(true)
                .build();

        // Only the client's context and options are used; they supply the PendingIntent context
        // and the log session id.
        ApiClient mCredentialsClient = new CredentialsClient(reactApplicationContext, CredentialsOptions.DEFAULT);
        Context context = mCredentialsClient.context;
        // The cast requires the client's apiOptions to be Auth.AuthCredentialsOptions.
        String logSessionId = ((Auth.AuthCredentialsOptions) mCredentialsClient.apiOptions).logSessionId;
        Preconditions.checkNotNull(context, "context must not be null");
        // Without a configured session id, a random URL-safe one is generated
        if (TextUtils.isEmpty(logSessionId)) {
            // 16 random bytes (128 bits) encode to 22 URL-safe Base64 characters with no padding
            // and no line break.
            byte[] randomBytes = new byte[16];
            RandomHolder.RANDOM.nextBytes(randomBytes);
            logSessionId = Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } else {
            Preconditions.checkNotNull(logSessionId);
        }
        // Sets claimedCallingPackage explicitly to null and names the picker action the intent
        // resolves to.
        Intent pickerIntent = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                .putExtra("claimedCallingPackage", (String) null);
        pickerIntent.putExtra("logSessionId", logSessionId);
        // The hint request travels as its marshalled parcel bytes
        Parcel parcel = Parcel.obtain();
        hintRequest.writeToParcel(parcel, 0);
        // Marshalled before recycle, because a recycled parcel goes back to the pool and must not
        // be read again.
        byte[] hintRequestBytes = parcel.marshall();
        parcel.recycle();
        pickerIntent.putExtra("com.google.android.gms.credentials.HintRequest", hintRequestBytes);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 2000, so each launch carries its own session id and hint bytes.
        PendingIntent intent = PendingIntent.getActivity(context, 2000, pickerIntent,
                PendingIntentFlags.IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            // The picker's answer returns through onActivityResult under RESOLVE_HINT. With no
            // current activity, requireNonNull throws here. On the two caught launch failures,
            // a log entry is written and the promise is rejected.
            Objects.requireNonNull(reactApplicationContext.getCurrentActivity()).startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException exception) {
            Log.d("SendIntentException", exception.getMessage());
            promise.reject("ERROR", exception);
        } catch (ActivityNotFoundException e) {
            Log.d("ActivityNotFoundE", e.getMessage());
            promise.reject("ERROR", e);
        }

    }

    /**
     * Empty stubs for the event-emitter methods the JavaScript side calls; this module emits no
     * events.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }


    @NonNull
    @Override
    public String getName() {
        // Name under which JavaScript finds this module in NativeModules.
        return "PhoneNumberHintPickerModule";
    }
}
