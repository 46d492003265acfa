/* Stand-in for Google Play services' CredentialPickerConfig: how the picker looks. */
package com.google.android.gms.auth.api.credentials;

public class CredentialPickerConfig {
    public final int prompt;
    public final boolean showCancelButton;
    public final boolean showAddAccountButton;

    private CredentialPickerConfig(Builder builder) {
        prompt = builder.prompt;
        showCancelButton = builder.showCancelButton;
        showAddAccountButton = builder.showAddAccountButton;
    }

    public static final class Prompt {
        public static final int CONTINUE = 1;
    }

    public static class Builder {
        /**
         * These fields start at false and 0 here, while Google's builder starts with the cancel
         * button shown and the CONTINUE prompt.
         */
        private int prompt;
        private boolean showCancelButton;
        private boolean showAddAccountButton;

        public Builder setPrompt(int prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder setShowCancelButton(boolean show) {
            showCancelButton = show;
            return this;
        }

        public Builder setShowAddAccountButton(boolean show) {
            showAddAccountButton = show;
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(this);
        }
    }
}
