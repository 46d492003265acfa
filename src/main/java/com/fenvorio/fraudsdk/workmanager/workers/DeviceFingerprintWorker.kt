package com.fenvorio.fraudsdk.workmanager.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.FraudDetectionBootup
import detectors.DeviceFingerprintCollector
import mi.i_2
import mi.j_2

internal class DeviceFingerprintWorker(
    private var appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Runs as a suspend function off the main thread. Errors return success, with the message
     * under "deviceFingerprintError".
     */
    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {
        try {
            // load SDK global data
            FraudDetectionBootup(appContext).loadData()
            // This runs after loadData, whose result is discarded here, so that call matters only
            // for its side effects.
            val fingerPrint = DeviceFingerprintCollector(appContext).collect()
            val jsonMapper: i_2
            jsonMapper = j_2().apply {
                i = false
            }.a()

            val outputData = workDataOf(
                "deviceFingerprint" to jsonMapper.f(fingerPrint)
            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "deviceFingerprintError" to "${e}"
            )
            return Result.success(outputData)
        }
    }
}
