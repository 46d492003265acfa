/*
 * Coroutine-based job that loads the SDK's stored global data, collects a device fingerprint and
 * returns it as Gson JSON under "deviceFingerprint". A failure in any step, including the load, is
 * reported as a string under "deviceFingerprintError", while the job still returns success.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.FraudDetectionBootup
import detectors.DeviceFingerprintCollector
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class DeviceFingerprintWorker(
    private var appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {
        try {
            // load SDK global data
            FraudDetectionBootup(appContext).loadData()
            // The fingerprint is collected only after the load call above has returned; if loading
            // throws, no collection happens.
            val fingerPrint = DeviceFingerprintCollector(appContext).collect()
            val jsonMapper: Gson
            jsonMapper = GsonBuilder().apply {
                disableHtmlEscaping()
            }.create()

            val outputData = workDataOf(
                "deviceFingerprint" to jsonMapper.toJson(fingerPrint)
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
