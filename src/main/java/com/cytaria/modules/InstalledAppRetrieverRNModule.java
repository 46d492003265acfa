package com.cytaria.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.cytaria.helper.Utility;

import java.lang.ref.WeakReference;
import java.util.List;

public class InstalledAppRetrieverRNModule extends ReactContextBaseJavaModule {

    private Context context;

    public InstalledAppRetrieverRNModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "InstalledAppRetriever";
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    @ReactMethod
    public void fetchInstalledUPIApps(Promise callback) {
        WritableNativeArray resultApks = new WritableNativeArray();

        if (context != null) {
            Intent intent = new Intent();
            // The intent has data but no action, and on Android 11 and later the result only
            // covers packages visible to this app.
            intent.setData(Uri.parse("upi://pay"));
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

            // One map is added per resolved activity, so an app with two matching activities
            // appears twice.
            for (ResolveInfo info : activities) {
                WritableMap packageData = new WritableNativeMap();
                packageData.putString("packageName", info.activityInfo.applicationInfo.packageName);
                packageData.putString("appName", ((String) info.activityInfo.applicationInfo.loadLabel(packageManager)).trim());

                Drawable icon = packageManager.getApplicationIcon(info.activityInfo.applicationInfo);
                packageData.putString("icon", Utility.convert(icon));

                resultApks.pushMap(packageData);
            }
        }
        //check if the all installed apk details are retrieved
        if (resultApks.size() > 0 && callback != null) {
            callback.resolve(resultApks);
        } else if (callback != null) {
            callback.reject("FAILED_TO_FETCH_APK", "something went wrong while fetching upi apks");
        }

    }

    @ReactMethod
    public void fetchUserInstalledApps(Promise callbackArg) {
        // getCurrentActivity can be null when no activity is attached; the task then collects
        // nothing and resolves an empty array.
        FetchInstalledAPKsAsync task = new FetchInstalledAPKsAsync(getCurrentActivity());
        task.promise = callbackArg;
        // AsyncTask runs onPreExecute on the thread calling execute, so the package scan happens
        // there and doInBackground later resolves on a worker thread.
        task.execute();
    }

    public static class FetchInstalledAPKsAsync extends AsyncTask<Void, Void, Void> {
        public WritableNativeArray installedPackages = new WritableNativeArray();
        /**
         * Held weakly so a pending task does not keep the activity alive.
         */
        public WeakReference<Activity> activity;
        /**
         * Assigned by fetchUserInstalledApps after construction and before execute; doInBackground
         * resolves it and then clears it.
         */
        private Promise promise;

        public FetchInstalledAPKsAsync(Activity activityArg) {
            this.activity = new WeakReference<>(activityArg);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (this.activity != null && this.activity.get() != null) {
                PackageManager packageManager = this.activity.get().getPackageManager();
                //get a list of installed apps.
                if (packageManager != null) {
                    List<ApplicationInfo> unfilteredPackages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

                    for (ApplicationInfo p : unfilteredPackages) {
                        //should remove the pre installed apk's
                        if ((p.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            installedPackages.pushString(p.packageName);
                        }
                    }
                }
            }

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                if (promise != null) {
                    promise.resolve(this.installedPackages);
                } else {
                    if (promise != null) {
                        promise.reject("FAILED_TO_FETCH_APK", "something went wrong while fetching apks");
                    }
                }
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }
            promise = null;
            return null;
        }
    }
}
