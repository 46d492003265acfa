/*
 * Stand-in for React Native's ReactApplicationContext: the context native modules get. It keeps the
 * current activity and the modules' activity and lifecycle listeners, and records each call made
 * on a JavaScript module (such as RCTDeviceEventEmitter.emit) in jsCalls, since no JavaScript runs.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
    private final List<ActivityEventListener> activityListeners = new CopyOnWriteArrayList<>();
    private final List<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean resumed;
    /** Each JavaScript module call as [module.method, args...], e.g. [RCTDeviceEventEmitter.emit, name, data]. */
    public final List<List<Object>> jsCalls = new CopyOnWriteArrayList<>();

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityListeners.add(listener);
    }

    /** As in React Native, a listener added while the host is resumed hears onHostResume at once. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.add(listener);
        if (resumed) {
            listener.onHostResume();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public boolean hasActiveReactInstance() {
        return true;
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(type.getSimpleName() + "." + method.getName());
            call.addAll(Arrays.asList(args == null ? new Object[0] : args));
            jsCalls.add(call);
            return null;
        }));
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        resumed = true;
        for (LifecycleEventListener listener : lifecycleListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        resumed = false;
        for (LifecycleEventListener listener : lifecycleListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        for (LifecycleEventListener listener : lifecycleListeners) {
            listener.onHostDestroy();
        }
        currentActivity = new WeakReference<>(null);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onNewIntent(intent);
        }
    }
}
