/*
 * Produces the app's code hash with AppCodeHash, wraps it in an HMAC_DATA_TYPE and returns it as
 * Gson JSON under appCodeHashString. The hash is computed only when the loaded bootup data has
 * activateAppHashCodeValid set. Otherwise the fixed text DEACTIVATED is wrapped and returned the
 * same way, still as success. Thrown errors go out as text under appCodeHashStringError, also as
 * success.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.HMAC_DATA_TYPE
import com.google.gson.GsonBuilder
import integrity.AppCodeHash

class AppCodeHashWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    var context: Context = appContext

    override fun doWork(): Result {
        try {
            val fdBootup = FraudDetectionBootup(context)
            val fdData = fdBootup.loadData()
            val appCodeHashString:String
            val fdDataHW:HMAC_DATA_TYPE?
            if(fdData.activateAppHashCodeValid) {
                appCodeHashString = AppCodeHash(context).hash()
            } else {
                // This text is wrapped and returned exactly like a real hash, so the output shape
                // does not change when the check is switched off.
                appCodeHashString = "DEACTIVATED"
            }
            fdDataHW = HMAC_DATA_TYPE(appCodeHashString, appCodeHashString)
            return Result.success(
                workDataOf(
                    "appCodeHashString" to GsonBuilder().disableHtmlEscaping().create().toJson(fdDataHW)
                )
            )
        } catch (e : Throwable) {
            return Result.success(
                workDataOf(
                    "appCodeHashStringError" to e.toString()
                )
            )
        }
    }
}
