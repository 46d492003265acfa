/* Stand-in for AppCenter's HandlerUtils (obfuscated name wj.b_2): a = run on the UI thread. */
package wj;

import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
