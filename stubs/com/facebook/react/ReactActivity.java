/*
 * Stand-in for React Native's ReactActivity: an androidx FragmentActivity (the modules cast to it)
 * that hands its lifecycle, results and back presses to its ReactActivityDelegate (r8.l_2).
 */
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import r8.l_2;

/**
 * Builds its delegate while the activity object is constructed, calls each lifecycle hook on the
 * superclass before the delegate, and passes back presses to the superclass only when the delegate
 * declines them.
 */
public abstract class ReactActivity extends FragmentActivity {
    private final l_2 delegate = createReactActivityDelegate();

    protected String getMainComponentName() {
        return null;
    }

    protected l_2 createReactActivityDelegate() {
        return new l_2(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegate.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (!delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
