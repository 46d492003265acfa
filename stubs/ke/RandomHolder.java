/* Stand-in for Google Play services' shared random source (obfuscated name ke.RandomHolder). */
package ke;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomHolder {
    public static final Random RANDOM = new SecureRandom();
}
