/*
 * Connects React Native calls to the Truecaller OAuth SDK and returns the result to JavaScript
 * through a promise. Construction initializes the SDK with button styling and `tcOAuthCallback`,
 * and registers an activity listener so that activity results reach the SDK. `authenticate` stores
 * the caller's promise, creates a random state and a PKCE code verifier and challenge, gives them
 * to the SDK and starts the authorization flow. The SDK later calls back into `tcOAuthCallback`,
 * which reads the saved state, verifier and promise. For this reason a callback is only meaningful
 * after `authenticate` has run.
 */
package com.cytaria.modules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Objects

class TruecallerModule(context: ReactApplicationContext?) : ReactContextBaseJavaModule(
    context
) {
    /**
     * Set by each `authenticate` call and sent to JavaScript on success, because the authorization
     * code can only be exchanged together with this verifier.
     */
    private var currentActiveCodeVerifier: String? = null
    /**
     * Random value passed to the SDK, which `onSuccess` compares with the state that comes back.
     */
    private var currentActiveState: String? = null
    private var SCOPES = arrayOf("profile", "phone")
    /**
     * Promise of the latest `authenticate` call; every callback dereferences it with `!!`, so a
     * callback before any `authenticate` throws.
     */
    private var promise: Promise? = null

    private val mActivityEventListener: ActivityEventListener =
        object : BaseActivityEventListener() {
            override fun onActivityResult(
                activity: Activity?,
                requestCode: Int,
                resultCode: Int,
                intent: Intent?
            ) {
                super.onActivityResult(activity, requestCode, resultCode, intent)
                // Only results with request code 100 are forwarded, and the activity is cast to
                // `FragmentActivity` for the SDK.
                if (requestCode == 100)
                    TcSdk.getInstance()
                        .onActivityResultObtained(activity as FragmentActivity?, requestCode, resultCode, intent)
            }

        }

    /**
     * Every outcome resolves the promise rather than rejecting it, so JavaScript checks for the
     * `successful` flag or the `error` key.
     */
    private var tcOAuthCallback: TcOAuthCallback = object : TcOAuthCallback {
        override fun onSuccess(tcOAuthData: TcOAuthData) {
            val map = Arguments.createMap()
            // Check if the state matches the state sent by the application.
            if (tcOAuthData.state.equals(currentActiveState)) {
                val scopesGranted = tcOAuthData.scopesGranted
                val scopes = Arguments.createArray()
                for (scope in scopesGranted) {
                    scopes.pushString(scope)
                }

                map.putBoolean("successful", true)
                map.putString("authorizationCode", tcOAuthData.authorizationCode)
                map.putArray("scopesGranted", scopes)
                map.putString("codeVerifier", currentActiveCodeVerifier)
            } else {
                // On a state mismatch only the error is returned, and the authorization code is
                // dropped.
                map.putString("error", "ERROR_TYPE_STATE_MISMATCH")
            }
            promise!!.resolve(map)
        }

        override fun onFailure(tcOAuthError: TcOAuthError) {
            val map = Arguments.createMap()
            val error: String? = tcOAuthError.errorMessage
            // A null error message becomes `ERROR_TYPE_NULL`, so the `error` key is always
            // present.
            map.putString("error", error ?: "ERROR_TYPE_NULL")
            promise!!.resolve(map)
        }

        override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
            val map = Arguments.createMap()
            // Unlike `onFailure`, the error object itself may be null here, which also yields
            // `ERROR_TYPE_NULL`.
            val error: String? = tcOAuthError?.errorMessage
            map.putString("error", error ?: "ERROR_TYPE_NULL")
            promise!!.resolve(map)
        }
    }

    init {
        val tcSdkOptions = TcSdkOptions.Builder(context as Context, tcOAuthCallback)
            .buttonColor(Color.parseColor("#02B680"))
            .buttonTextColor(Color.parseColor("#FFFFFF"))
            .loginTextPrefix(0)
            .ctaText(1)
            .buttonShapeOptions(128)
            .build()
        TcSdk.init(tcSdkOptions)
        // Without this registration `onActivityResult` would never reach the SDK, and no callback
        // would fire.
        context.addActivityEventListener(mActivityEventListener)
    }

    override fun getName(): String {
        return "TruecallerModule"
    }

    @ReactMethod
    fun authenticate(promise: Promise) {
        try {
            this.promise = promise
            if (TcSdk.getInstance() != null) {
                val isSdkUsable = TcSdk.getInstance().isOAuthFlowUsable
                if (isSdkUsable == true) {
                    // Generate a Randomized state and save it locally
                    currentActiveState = BigInteger(130, SecureRandom()).toString(32)

                    // Generate a random code verifier
                    val nounceanddatarandombytesgivecodeVerifier = ByteArray(64)
                    // 64 random bytes encode to 86 Base64 characters without padding.
                    SecureRandom().nextBytes(nounceanddatarandombytesgivecodeVerifier)

                    // Encoding with URL_SAFE / NO_PADDING / NO_WRAP
                    currentActiveCodeVerifier = Base64.encodeToString(
                        nounceanddatarandombytesgivecodeVerifier,
                        Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
                    )

                    // Generate the SHA-256 hash of the verifier and base64 encode it
                    var codeChallenge: String? = null
                    try {
                        // The verifier holds only URL-safe Base64 characters, so US-ASCII encodes
                        // it exactly; the 32-byte SHA-256 digest becomes a 43-character challenge.
                        val bytes = currentActiveCodeVerifier!!.toByteArray(charset("US-ASCII"))
                        val messageDigest = MessageDigest.getInstance("SHA-256")
                        messageDigest.update(bytes, 0, bytes.size)
                        val digest = messageDigest.digest()
                        codeChallenge = Base64.encodeToString(
                            digest,
                            Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
                        )
                    } catch (e: NoSuchAlgorithmException) {
                        // codeChallenge stays null and is rejected below
                    } catch (e: UnsupportedEncodingException) {
                        // codeChallenge stays null and is rejected below
                    }
                    if (codeChallenge != null) {
                        // Setting up the Callback Scope and just the callback "State"
                        TcSdk.getInstance().setOAuthState(currentActiveState)
                        TcSdk.getInstance().setCodeChallenge(codeChallenge)
                        TcSdk.getInstance().setOAuthScopes(SCOPES)
                        // If there is no current activity, `requireNonNull` throws, and the outer
                        // catch rejects the promise.
                        TcSdk.getInstance().getAuthorizationCode(
                            Objects.requireNonNull(
                                currentActivity
                            ) as FragmentActivity
                        )
                    } else {
                        promise.reject(Throwable("ERROR_TRUE_CALLER_DEVICE_LIMITATION"))
                    }
                } else {
                    // ====    SDK is not usable   ====
                    promise.reject(Throwable("ERROR_TRUE_CALLER_NOT_USABLE"))
                }
            } else {
                // ====    SDK instance not available   ====
                promise.reject(Throwable("ERROR_TYPE_NOT_SUPPORTED"))
            }
        } catch (e: Exception) {
            // Login error, full error message
            promise.reject(e)
        }
    }

    @ReactMethod
    fun clear() {
        TcSdk.clear()
    }

    @ReactMethod
    fun isUsable(promise: Promise) {
        try {
            // Any exception resolves to false, so this call never rejects.
            promise.resolve(TcSdk.getInstance().isOAuthFlowUsable)
        } catch (e: Exception) {
            promise.resolve(false)
        }
    }
}
