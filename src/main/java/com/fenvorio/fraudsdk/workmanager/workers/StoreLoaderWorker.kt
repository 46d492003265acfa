/*
 * Reads a saved request string from PreferenceStore, parses it into FD_DATA_TYPE and, when its
 * flags allow, starts the SDK and APK signature checks through Store with URLs built from
 * ConfigReader. Every path returns success and passes the same request string on as output, or
 * null when none was saved, so the chain continues. Config gaps and thrown errors go to
 * reportCpFailure instead of failing the work.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import store.PreferenceStore
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.StoreLoader.Store
import config.ConfigReader

class StoreLoaderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {
    private var context = appContext

    override fun doWork(): Result {
        // Retrieve the request string from PreferenceStore
        val requestData: String? = PreferenceStore.get("requestString")
        if (requestData != null) {
            val fdInstance=FraudDetectionBootup(context)
            try {
                val fdData = FraudDetectionBootup.fromJson(requestData)?:throw Exception("fd data not found")
                // Both flags false means neither check is wanted, so it returns at once without
                // reading any config.
                if (!fdData!!.activateAppHashCodeValid_C && !fdData!!.activateSigValid_C) {
                    return Result.success(workDataOf(("requestString" to requestData)))
                }
                if (fdData!!.print_logs) println("FSDK CPP: STARTED")

                var releaseVersion = fdData!!.releaseVersion
                val sdkVersion = fdData!!.sdkVersion
                var workerSessionID = fdData!!.workerSessionId
                var brand = fdData!!.brand
                var baseUrl = ConfigReader(context, fdData!!.build_env).get("baseurl")
                var sdkPath = ConfigReader(context, fdData!!.build_env).get("sdkSigPath")
                var apkPath = ConfigReader(context, fdData!!.build_env).get("apkSigPath")
                var hmacKey: String? = fdData!!.hmacKey
                var accesskey: String? = fdData!!.accessKey


                // Each session field must differ from the UNKNOWN marker string, and the base URL
                // and both keys must be present; a single missing value skips both checks and
                // reports a config failure.
                if (releaseVersion != BOOL_STATUS.UNKNOWN.toString() &&
                    workerSessionID != BOOL_STATUS.UNKNOWN.toString() &&
                    brand != BOOL_STATUS.UNKNOWN.toString() &&
                    baseUrl != null &&
                    hmacKey != null &&
                    accesskey != null
                ) {
                    val storeLoader = Store(context)
                    println("FSDK Store Loader invoked")
                    if (sdkPath != null && fdData!!.activateAppHashCodeValid_C) {
                        // The configured path is relative to the base URL; for example baseurl "B"
                        // and sdkSigPath "/sdk" give "B/sdk".
                        sdkPath = baseUrl + sdkPath
                        println("FSDK CPP SDK VALIDATION invoked")
                        storeLoader.startSDKvalidation(
                            releaseVersion,
                            sdkVersion,
                            workerSessionID,
                            brand,
                            sdkPath,
                            hmacKey,
                            accesskey
                        )
                    }
                    // Checked independently of the SDK step, so one, both or neither validation
                    // may start depending on the paths and flags.
                    if (apkPath != null && fdData!!.activateSigValid_C) {
                        apkPath = baseUrl + apkPath
                        println("FSDK CPP APK VALIDATION invoked")
                        storeLoader.startAPKvalidation(
                            releaseVersion,
                            sdkVersion,
                            workerSessionID,
                            brand,
                            apkPath,
                            hmacKey,
                            accesskey
                        )
                    }
                } else {
                    println("FSDK CPP CONFIG ERROR: $releaseVersion $workerSessionID $brand $baseUrl ${hmacKey != null} ${accesskey != null}" )
                    fdInstance.reportCpFailure( "FD system properties not set properly")
                }
                return Result.success(workDataOf(("requestString" to requestData)))
            } catch (e: Throwable) {
                // Parse errors, including the "fd data not found" case, end here; the failure is
                // reported but the worker still succeeds with the original string.
                println("FSDK Store Loader Error: $e")
                fdInstance.reportCpFailure(e.toString())
                return Result.success(workDataOf(("requestString" to requestData)))
            }
        }
        // With no saved request string nothing is validated, and the output key is set to null.
        return Result.success(workDataOf(("requestString" to null)))

    }
}
