/*
 * Receives App Center Distribute release callbacks and copies the release details into a React
 * Native map. It stores that map in the UpdatePackageDetail singleton, where
 * DistributeModule.checkForUpdate later reads it; when no release is available nothing is stored.
 */
package com.cytaria.helper;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.microsoft.appcenter.distribute.DistributeListener;
import com.microsoft.appcenter.distribute.c_2;

public class DistListener implements DistributeListener {

    public boolean onReleaseAvailable(Activity activity, c_2 releaseDetails) {
        WritableMap updateInfo = new WritableNativeMap();
        updateInfo.putString("versionName", releaseDetails.c);
        updateInfo.putInt("versionCode", releaseDetails.b);
        updateInfo.putString("releaseNotes", releaseDetails.e);
        // Both URL fields are converted with toString, so each must be non-null here.
        updateInfo.putString("releaseNotesUrl", releaseDetails.f.toString());
        updateInfo.putBoolean("isMandatoryUpdate", releaseDetails.h);
        updateInfo.putDouble("size", releaseDetails.d);
        updateInfo.putString("downloadUrl", releaseDetails.g.toString());
        Log.d("CodePush", "App Update Info: " + updateInfo);

        UpdatePackageDetail.getInstance().setUpdateInfo(updateInfo);

        // Returning true marks the release as handled here, so the SDK shows no dialog of its own.
        return true;
    }

    public void onNoReleaseAvailable(Activity activity) {
    }

}
