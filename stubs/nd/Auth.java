/* Stand-in for Google Play services' Auth (obfuscated name nd.Auth): the credentials options' log session id. */
package nd;

public class Auth {
    public static class AuthCredentialsOptions {
        public String logSessionId;
    }
}
