/* Stand-in for react-native-splash-screen's "show" runnable (obfuscated name fp.a_2): shows the splash dialog with the app's launch_screen layout. */
package fp;

import android.app.Activity;
import android.app.Dialog;

public class a_2 implements Runnable {
    private final int themeResId;
    private final Activity activity;

    public a_2(int themeResId, Activity activity) {
        this.themeResId = themeResId;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            d_2.a = new Dialog(activity, themeResId);
            d_2.a.setContentView(org.devio.rn.splashscreen.R.layout.launch_screen);
            d_2.a.setCancelable(false);
            d_2.a.show();
        }
    }
}
