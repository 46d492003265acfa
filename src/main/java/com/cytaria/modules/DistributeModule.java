/*
 * Lets JavaScript, under the name "DistributeRetriever", read the release stored by DistListener,
 * open the system installer on a downloaded APK, and call remindLater, which works on the App
 * Center Distribute singleton. The empty addListener and removeListeners methods exist for
 * NativeEventEmitter on the JavaScript side.
 */
package com.cytaria.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.microsoft.appcenter.distribute.Distribute;
import com.microsoft.appcenter.distribute.a_2;
import com.cytaria.helper.UpdatePackageDetail;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import xj.b_2;
import xj.c_2;

public class DistributeModule extends ReactContextBaseJavaModule {
    private Context context;

    public DistributeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    @Override
    public String getName() {
        return "DistributeRetriever";
    }

    @ReactMethod
    public void remindLater() {
        Distribute distributeInstance = Distribute.getInstance();
        // The whole body holds the Distribute instance's monitor; the nested synchronized blocks
        // on the same object are reentrant and add no further locking.
        synchronized (distributeInstance) {
            // Completes a "not notified" future and queues the postpone action on it
            c_2 future = new c_2<>();
            Boolean notified = Boolean.FALSE;
            synchronized (distributeInstance) {
                synchronized (distributeInstance) {
                }
                future.a(notified);
            }
            a_2 notLambdaListener = new a_2(distributeInstance);
            synchronized (future) {
                // The loop only repeats after an InterruptedException; every other path reaches
                // the break after one pass.
                while (true) {
                    boolean completed;
                    try {
                        completed = future.a.await(0, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {
                        continue;
                    }
                    // On completion the future and listener are passed together to wj.b_2.a;
                    // otherwise the listener is appended to future.c, whose list is created on
                    // first use.
                    if (completed) {
                        wj.b_2.a(new b_2(future, notLambdaListener));
                    } else {
                        if (future.c == null) {
                            future.c = new LinkedList<>();
                        }
                        future.c.add(notLambdaListener);
                    }
                    break;
                }
            }
        }
    }

    @ReactMethod
    public void checkForUpdate(Promise promise) {
        // Resolves with the map stored by DistListener, or rejects with UPDATE_NOT_AVAILABLE while
        // no release has been reported in this process.
        try {
            if (UpdatePackageDetail.getInstance().getUpdateInfo() != null) {
                promise.resolve(UpdatePackageDetail.getInstance().getUpdateInfo());
            } else {
                promise.reject("UPDATE_NOT_AVAILABLE", "Update details not available");
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    @ReactMethod
    public void installUpdate(String localPath, Promise promise) {
        Intent installIntent = new Intent();
        // The context is not an Activity, so starting one from it needs FLAG_ACTIVITY_NEW_TASK.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);
        File file = new File(localPath);
        try {
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String providerName = this.context.getPackageName()+".provider";
                apkUri = FileProvider.getUriForFile(this.context, providerName, file);
            } else {
                apkUri = Uri.fromFile(file);
            }

            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            this.context.startActivity(installIntent);
            // Resolves once the installer activity starts, not when installation finishes.
            promise.resolve(null);
        } catch (Exception exception) {
            promise.reject(exception);
        }
    }
}
