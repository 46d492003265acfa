/*
 * Stand-in for React Native's ReactActivityDelegate (obfuscated name r8.l_2): starts the main
 * component in an empty root view (no JavaScript runs, so it shows nothing) and hands the
 * activity's lifecycle and results on to the host's instance manager.
 */
package r8;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class l_2 {
    private final Activity activity;
    private final String mainComponentName;

    public l_2(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected a0_2 getReactNativeHost() {
        return ((n_2) activity.getApplication()).getReactNativeHost();
    }

    public t_2 getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        getReactInstanceManager();
        FrameLayout rootView = new FrameLayout(activity);
        rootView.setContentDescription(mainComponentName);
        activity.setContentView(rootView);
    }

    public void onResume() {
        getReactInstanceManager().onHostResume(activity);
    }

    public void onPause() {
        getReactInstanceManager().onHostPause(activity);
    }

    public void onDestroy() {
        getReactInstanceManager().onHostDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        getReactInstanceManager().onNewIntent(intent);
    }

    /** True when JavaScript took the back press; no JavaScript runs here, so never. */
    public boolean onBackPressed() {
        return false;
    }
}
