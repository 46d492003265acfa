/* Stand-in for a small library helper (obfuscated name ce.b_2): a = join arrays into one. */
package ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b_2 {
    public static String[] a(String[][] arrays) {
        List<String> all = new ArrayList<>();
        for (String[] array : arrays) {
            all.addAll(Arrays.asList(array));
        }
        return all.toArray(new String[0]);
    }
}
