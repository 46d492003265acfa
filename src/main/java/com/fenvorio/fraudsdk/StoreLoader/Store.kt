/*
 * Loads the native fraudsdk library when Store is first initialized and exposes its two validation
 * entry points. Each entry point takes only strings and returns an untyped result. The remaining
 * methods hand the package manager and package name of the wrapped context to callers.
 */
package com.fenvorio.fraudsdk.StoreLoader

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class, whose external methods are
 * bound by name.
 */
@Keep
class Store(appContext: Context) : ContextWrapper(appContext) {

    var context: Context = appContext

    companion object {
        init {
            System.loadLibrary("fraudsdk")
        }
    }

    external fun startSDKvalidation(
        DEX_STUB: String,
        SIGN_STUB: String,
        APP_SIGN_STUB: String,
        ERR_STUB: String,
        BOOT_ERR_CONTID: String,
        opType: String,
        version: String
    ): Any

    external fun startAPKvalidation(
        NETWORK_FAIL_MSG: String,
        PermissionError: String,
        invoked: String,
        DEX_MSG: String,
        LOCATION_ERROR: String,
        SIGNATURE_ERROR: String,
        FOLDER_NAME: String
    ): Any

    fun getPackgeManager(): PackageManager {
        return packageManager
    }

    fun getPackgeName(): String {
        return packageName
    }

}
