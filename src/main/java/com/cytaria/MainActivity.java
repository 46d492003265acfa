package com.cytaria;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.react.ReactActivity;

import in.juspay.hypersdkreact.HyperSdkReactModule;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import r8.l_2;
import r8.t_2;

/**
 * Holds no value in the code shown; it is never assigned here.
 */
public class MainActivity extends ReactActivity {
  private t_2 mReactInstanceManager;

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  public String getMainComponentName() {
    return "pocket52";
  }

  /**
   * Returns the instance of the ReactActivityDelegate.
   */
  @Override
  public l_2 createReactActivityDelegate() {
    return new u8.b_2(this, getMainComponentName());
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Dialog splashDialog = fp.d_2.a;
    int themeResId = org.devio.rn.splashscreen.R.style.SplashScreen_SplashTheme;
    // Show the splash screen on the UI thread, then hand it the current activity
    fp.d_2.b = new WeakReference<>(this);
    runOnUiThread(new fp.a_2(themeResId, this));
    // The field was assigned just above, so this branch is taken and get() returns this activity.
    Reference activityRef = fp.d_2.b;
    if (activityRef != null) {
      fp.d_2.c = Boolean.TRUE;
      Activity activity = (Activity) activityRef.get();
      activity.runOnUiThread(new fp.b_2(activity));
    }
    // Requested before super.onCreate, so the first layout is already portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    // Passing null discards any saved state, so the React view always starts fresh instead of
    // restoring.
    super.onCreate(null);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Runs after the default handling so HyperSdkReactModule also sees the result.
    HyperSdkReactModule.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

}
