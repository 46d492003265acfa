/* Stand-in for Google Play services' CredentialsOptions (obfuscated name od.CredentialsOptions). */
package od;

import nd.Auth;

public class CredentialsOptions extends Auth.AuthCredentialsOptions {
    public static final CredentialsOptions DEFAULT = new CredentialsOptions();
}
