/*
 * Exposes LibManager's native-library staging to JavaScript as "LoadAppLibModule", turning the
 * zip-name lookup, unzipping, presence check, loading and WebRTC flag setter into promise methods.
 * Each call goes through LibManager.getInstance(), and rejections carry an empty error code.
 * unzipSOLibsFile has to succeed before loadSOLibs, because loading lists the extracted ABI
 * folder.
 */
package com.cytaria.modules;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.cytaria.MainApplication;
import com.cytaria.helper.Constants;
import com.cytaria.helper.LibManager;

import java.io.File;

public class LoadAppLibModule extends ReactContextBaseJavaModule {
    /**
     * Read when the class is initialized, so MainApplication.instance must be set before this
     * module class first loads.
     */
    public static Application application = MainApplication.instance;

    public LibManager libManager = new LibManager(application);

    public static final String TAG = "LoadAppLibModule";

    public LoadAppLibModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * @return [
     * files dir,
     * architecture specific dir,
     * app lib dir
     * ]
     */
    private File[] getAppFiles() {
        File filesDirFolder = application.getFilesDir();
        File architectureSpecificFiles = new File(application.getFilesDir() + File.separator + Constants.DEVICE_ARCHITECTURE);
        File libsDirFolder = application.getDir("lib", Context.MODE_PRIVATE);
        return new File[]{filesDirFolder, architectureSpecificFiles, libsDirFolder};
    }

    @NonNull
    @Override
    public String getName() {
        return "LoadAppLibModule";
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    @ReactMethod
    public void getSOLibsZIPFileName(Promise promise) {
        // Resolves e.g. "arm64-v8a.zip", the name unzipSOFiles expects to find in the files dir.
        promise.resolve(Constants.SO_LIBS_ZIP_FILE_NAME);
    }

    @ReactMethod
    public void applyAndroidAPILevel30Fix(Promise promise) {
        try {
            LibManager.getInstance().applyAndroidAPILevel30Fix();
            promise.resolve(true);
        } catch (Throwable error) {
            promise.reject("", "Something wrong while applyAndroidAPILevel30Fix", error);
        }
    }

    @ReactMethod
    public void unzipSOLibsFile(Promise promise) {
        // unzipSOFiles reports failure only as false, so the rejection carries no cause.
        boolean result = LibManager.getInstance().unzipSOFiles();
        if (result) {
            promise.resolve(result);
        } else {
            promise.reject("", "unzip failed");
        }
    }

    @ReactMethod
    public void hasAllRequiredSOFiles(Promise promise) {
        try {
            // Load failures arrive as false and still resolve; only errors such as an unlistable
            // lib-main reach the catch and reject.
            boolean allRequiredFilesExist = LibManager.getInstance().hasAllRequiredSOFiles();
            promise.resolve(allRequiredFilesExist);
        } catch (Throwable error) {
            promise.reject("", "Something wrong while checking files", error);
        }
    }

    @ReactMethod
    public void loadSOLibs(Promise promise) {
        try {
            // Also resolves true when an earlier call already loaded, since loadSoFiles then skips
            // all work.
            LibManager.getInstance().loadSoFiles();
            promise.resolve(true);
        } catch (Throwable error) {
            Log.e(TAG, "Something wrong while loading files", error);
            promise.reject("", "Something wrong while loading files", error);
        }
    }

}
