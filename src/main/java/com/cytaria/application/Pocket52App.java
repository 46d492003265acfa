/*
 * Application class that publishes itself through a static getInstance and runs app-wide setup
 * once in onCreate. Setup runs in a fixed order: the dependency-injection component, then
 * picture-in-picture support stored in AppPreferences, then the io.branch.referral library,
 * Firebase and push notifications. Other code reaches the injector through getComponent. Two
 * helpers work over the system's task list: one checks whether a given activity class is the base
 * of a running task, and one finishes every task of the app.
 */
package com.cytaria.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.cytaria.di.ActivityInjector;
import com.cytaria.di.LobbyComponentImpl;
import com.cytaria.di.providers.AppModule;
import com.cytaria.helper.LogHelper;
import com.cytaria.notifications.push.NotificationHelper;
import com.cytaria.prefs.AppPreferences;

import io.branch.referral.c;

import java.util.List;

public class Pocket52App extends Application {

    private static final String TAG = "Pocket52App";
    /**
     * Volatile so other threads read the reference set in onCreate. It stays null until onCreate
     * runs.
     */
    private static volatile Pocket52App instance;
    public boolean enabled = true;
    private ActivityInjector component;

    public static Pocket52App getInstance() {
        return instance;
    }

    private void initAppComponent() {
        component = LobbyComponentImpl.builder()
                .setAppComponent(new AppModule(this))
                .build();
    }

    private void initReserved() {
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(this);
    }

    /**
     * Calls into the io.branch.referral library in this order before Firebase is initialised.
     */
    private void initBranch() {
        c.l();
        c.a(this);
    }

    private void initPushNotifications() {
        NotificationHelper.getInstance().initialize(this);
    }

    /**
     * Saves the result with apply() so later readers of AppPreferences see the flag.
     */
    private void checkPictureInPicture() {
        boolean hasSystemFeature = getApplicationContext().getPackageManager()
                .hasSystemFeature("android.software.picture_in_picture");
        AppPreferences.getInstance().setPipSupported(hasSystemFeature);
        AppPreferences.getInstance().apply();
    }

    /**
     * Matches the class's canonical name, ignoring case, against each task's base activity, so an
     * activity counts only when it started its task.
     */
    public Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE))
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;

        return false;
    }

    public ActivityInjector getComponent() {
        return component;
    }

    /**
     * Finishes and removes each task in turn and logs it with a 1-based count. Any exception is
     * printed and ends the loop, leaving the remaining tasks open.
     */
    public void finishAppTasks() {
        try {
            List<ActivityManager.AppTask> tasks = ((ActivityManager) Pocket52App.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks();
            int taskCount = 0;
            for (ActivityManager.AppTask task : tasks) {
                task.getTaskInfo().baseIntent.getCategories();
                ++taskCount;
                LogHelper.log(TAG, "Activity Tasks: " + taskCount + "\nTask: " + task.getTaskInfo().baseActivity.getClassName());
                task.finishAndRemoveTask();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first instance is kept.
        if (instance == null) {
            instance = this;
        }
        com.b.a_2.a(this);
        initAppComponent();
        checkPictureInPicture();
        initReserved();
        initBranch();
        initFirebase();
        initPushNotifications();
    }
}
