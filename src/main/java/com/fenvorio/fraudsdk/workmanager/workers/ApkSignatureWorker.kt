/*
 * Runs as a WorkManager worker that computes the app's APK signature with ApkSignature and returns
 * it, wrapped in an HMAC_DATA_TYPE and serialized by Gson, under the output key apkSignature. The
 * hmacKey loaded through FraudDetectionBootup decides whether a signature is returned. When that
 * key is unusable, or any step throws, the worker still returns success, with an apkSignatureError
 * entry in place of the signature.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.HMAC_DATA_TYPE
import com.google.gson.GsonBuilder
import integrity.ApkSignature

class ApkSignatureWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    var context: Context = appContext

    override fun doWork(): Result {
        try {
            val fdBootup = FraudDetectionBootup(context)
            val fdData = fdBootup.loadData()
            val apkSignature = ApkSignature(context)
            fdBootup.loadData()
            val apkSignatureString = apkSignature.signature()
            // The key counts as usable only when it is non-null and differs from the string form
            // of BOOL_STATUS.UNKNOWN. The signature has already been computed by this point either
            // way.
            val fdDataHW: HMAC_DATA_TYPE?
            if (fdData.hmacKey != BOOL_STATUS.UNKNOWN.toString() && fdData.hmacKey!=null) {
                fdDataHW = HMAC_DATA_TYPE(apkSignatureString, apkSignatureString)
            } else {
                return Result.success(
                    workDataOf(
                        "apkSignatureError" to "hmac key generation failed"
                    )
                )
            }
            return Result.success(
                workDataOf(
                    "apkSignature" to GsonBuilder().disableHtmlEscaping().create().toJson(fdDataHW)
                )
            )
        } catch (e: Throwable) {
            return Result.success(
                workDataOf(
                    "apkSignatureError" to e.toString()
                )
            )
        }
    }
}
