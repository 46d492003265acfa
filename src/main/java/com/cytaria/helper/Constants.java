/*
 * Derives the native-library archive name from the device's primary ABI, e.g. "arm64-v8a.zip".
 */
package com.cytaria.helper;

import android.os.Build;

public class Constants {
    public static final String DEVICE_ARCHITECTURE = Build.CPU_ABI;
    public static final String SO_LIBS_ZIP_FILE_NAME = DEVICE_ARCHITECTURE + ".zip";
}
