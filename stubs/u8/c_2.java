/* Stand-in for React Native's DefaultReactNativeHost (obfuscated name u8.c_2). */
package u8;

import android.app.Application;

import r8.a0_2;

public abstract class c_2 extends a0_2 {
    protected c_2(Application application) {
        super(application);
    }

    protected boolean isNewArchEnabled() {
        return false;
    }

    protected Boolean isHermesEnabled() {
        return Boolean.TRUE;
    }
}
