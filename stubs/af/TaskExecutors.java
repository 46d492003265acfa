/* Stand-in for Google Play services' TaskExecutors (obfuscated name af.TaskExecutors): MAIN_THREAD posts to the main looper. */
package af;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
