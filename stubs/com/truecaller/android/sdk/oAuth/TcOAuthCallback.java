/* Stand-in for the Truecaller SDK's TcOAuthCallback: how the sign-in answers. */
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
