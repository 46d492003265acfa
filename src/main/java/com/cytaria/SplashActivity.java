/*
 * Opens MainActivity at once with transition animations suppressed, then finishes itself so it
 * leaves the back stack.
 */
package com.cytaria;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.soloader.SoLoader;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    /**
     * The IS_FIRST_LAUNCH extra is added only when the flag is true, and the only call here passes
     * false.
     */
    private void launchMainActivity(boolean isFirstLaunch) {
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (isFirstLaunch) {
            intent.putExtra("IS_FIRST_LAUNCH", true);
        }
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on MainApplication.instance, which Application.onCreate sets before any activity
        // is created.
        SoLoader.g(MainApplication.instance);
        launchMainActivity(false);
    }

}
