/* Stand-in for Google Play services' PendingIntent flags helper (obfuscated name ke.PendingIntentFlags). */
package ke;

import android.app.PendingIntent;

public final class PendingIntentFlags {
    public static final int IMMUTABLE = PendingIntent.FLAG_IMMUTABLE;
}
