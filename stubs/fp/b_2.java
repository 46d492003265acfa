/* Stand-in for react-native-splash-screen's second runnable on the activity (obfuscated name fp.b_2): does nothing here. */
package fp;

import android.app.Activity;

public class b_2 implements Runnable {
    public b_2(Activity activity) {
    }

    @Override
    public void run() {
    }
}
