/* Stand-in for CleverTap's ActivityLifecycleCallback (obfuscated name y3.f_2): a = register; no analytics here. */
package y3;

import android.app.Application;

public class f_2 {
    public static void a(Application application) {
    }
}
