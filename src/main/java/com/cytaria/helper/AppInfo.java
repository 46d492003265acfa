package com.cytaria.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

    /**
     * The installed app's version code, 0 when the package manager does not know the app.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
