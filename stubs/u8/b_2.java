/* Stand-in for React Native's DefaultReactActivityDelegate (obfuscated name u8.b_2). */
package u8;

import android.app.Activity;

import r8.l_2;

public class b_2 extends l_2 {
    public b_2(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }
}
