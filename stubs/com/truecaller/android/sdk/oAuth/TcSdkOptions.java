/* Stand-in for the Truecaller SDK's TcSdkOptions: the context, the callback and the button look. */
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public class TcSdkOptions {
    final Context context;
    final TcOAuthCallback callback;

    private TcSdkOptions(Builder builder) {
        context = builder.context;
        callback = builder.callback;
    }

    public static class Builder {
        private final Context context;
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * These five look setters ignore their values in this stub, while the Truecaller SDK keeps
         * them to style its sign-in screen.
         */
        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder ctaText(int text) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
