/* Stand-in for Google Play services' HintRequest: what the hint picker should offer. */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;

/**
 * Keeps the picker config and the phone-number flag and writes them to a Parcel as four plain
 * ints; unlike Play services, whose build() throws IllegalStateException when no identifier type
 * is enabled, this stub builds any request.
 */
public class HintRequest {
    private final CredentialPickerConfig config;
    private final boolean phoneNumberIdentifierSupported;

    private HintRequest(CredentialPickerConfig config, boolean phoneNumberIdentifierSupported) {
        this.config = config;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(config.prompt);
        dest.writeInt(config.showCancelButton ? 1 : 0);
        dest.writeInt(config.showAddAccountButton ? 1 : 0);
        dest.writeInt(phoneNumberIdentifierSupported ? 1 : 0);
    }

    public static class Builder {
        private CredentialPickerConfig config;
        private boolean phoneNumberIdentifierSupported;

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            this.config = config;
            return this;
        }

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(config, phoneNumberIdentifierSupported);
        }
    }
}
