/*
 * Stand-in for Google Play services' SmsRetrieverClient (obfuscated name le.SmsRetrieverClient).
 * startSmsRetriever starts listening; it fails with the exception a test or step gives in
 * `failure`. The SMS itself comes later as the SMS_RETRIEVED broadcast.
 */
package le;

import android.content.Context;

import af.Task;

public class SmsRetrieverClient {
    public static Exception failure;

    public SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        Task<Void> task = new Task<>();
        if (failure != null) {
            task.setException(failure);
        } else {
            task.setResult(null);
        }
        return task;
    }
}
