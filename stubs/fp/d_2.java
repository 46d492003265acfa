/* Stand-in for react-native-splash-screen's SplashScreen (obfuscated name fp.d_2): its shared state. */
package fp;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class d_2 {
    public static Dialog a;
    public static WeakReference<Activity> b;
    public static Boolean c;
}
