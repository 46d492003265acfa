/* Stand-in for Google Play services' CredentialsClient (obfuscated name od.CredentialsClient). */
package od;

import android.content.Context;

import com.google.android.gms.common.api.ApiClient;

public class CredentialsClient extends ApiClient {
    public CredentialsClient(Context context, CredentialsOptions options) {
        super(context, options);
    }
}
