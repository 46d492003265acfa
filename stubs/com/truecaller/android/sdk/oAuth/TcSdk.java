/*
 * Stand-in for the Truecaller SDK's TcSdk (a sign-in service, not rebuilt). The OAuth flow is usable
 * when the Truecaller app (com.truecaller) is installed; getAuthorizationCode starts it for a result
 * (request code 100), and the result intent that comes back is the answer: extras "state" (the
 * one sent when absent), "authorizationCode" and "scopesGranted" (String[]) on RESULT_OK, else
 * "errorCode" and "errorMessage".
 */
package com.truecaller.android.sdk.oAuth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;

public class TcSdk {
    public static final String TRUECALLER_PACKAGE = "com.truecaller";
    public static final int REQUEST_CODE = 100;
    private static TcSdk instance;
    private final TcSdkOptions options;
    public String state;
    public String codeChallenge;
    public String[] scopes;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        try {
            options.context.getPackageManager().getPackageInfo(TRUECALLER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setOAuthState(String state) {
        this.state = state;
    }

    public void setCodeChallenge(String codeChallenge) {
        this.codeChallenge = codeChallenge;
    }

    public void setOAuthScopes(String[] scopes) {
        this.scopes = scopes;
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        Intent intent = new Intent("com.truecaller.android.sdk.OAUTH").setPackage(TRUECALLER_PACKAGE)
                .putExtra("state", state).putExtra("codeChallenge", codeChallenge).putExtra("scopes", scopes);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("authorizationCode")) {
            String[] granted = data.getStringArrayExtra("scopesGranted");
            options.callback.onSuccess(new TcOAuthData(data.getStringExtra("authorizationCode"), data.hasExtra("state") ? data.getStringExtra("state") : state,
                    granted == null ? Collections.emptyList() : Arrays.asList(granted)));
        } else {
            options.callback.onFailure(data == null ? new TcOAuthError(0, null)
                    : new TcOAuthError(data.getIntExtra("errorCode", 0), data.getStringExtra("errorMessage")));
        }
    }
}
