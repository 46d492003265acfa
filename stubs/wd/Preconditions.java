/* Stand-in for Google Play services' Preconditions (obfuscated name wd.Preconditions). */
package wd;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "null reference");
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
