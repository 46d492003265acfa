/*
 * Runs AppCloningDetector on the app context and returns its verdict and details as Gson JSON
 * under appCloningDetails, with the clone flag mapped onto BOOL_STATUS. Any throwable becomes a
 * successful result carrying its text under appCloningDetailsError, so this worker never reports
 * failure.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cloning.AppCloningDetector
import com.fenvorio.fraudsdk.APP_CLONING_DETAILS_TYPE
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.google.gson.GsonBuilder

class AppCloningWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    var context: Context = appContext

    override fun doWork(): Result {
        try {
            val appCloned = AppCloningDetector().detect(context)
            var appCloningData = APP_CLONING_DETAILS_TYPE(BOOL_STATUS.UNKNOWN, null)
            // true maps to YES, false maps to NO, and any other value maps to UNKNOWN.
            val isAppCloned = if(appCloned.cloned==true) BOOL_STATUS.YES else if(appCloned.cloned==false) BOOL_STATUS.NO else BOOL_STATUS.UNKNOWN
            appCloningData = APP_CLONING_DETAILS_TYPE(isAppCloned, appCloned.details)
            return Result.success(
                workDataOf(
                    "appCloningDetails" to GsonBuilder().disableHtmlEscaping().create().toJson(appCloningData)
                )
            )
        } catch (e: Throwable) {
            return Result.success(
                workDataOf(
                    "appCloningDetailsError" to e.toString()
                )
            )
        }
    }
}
