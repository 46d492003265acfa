/*
 * Gathers seven android.os.Build identity strings into an EMULATOR_PARAMETERS_TYPE and returns
 * them as Gson JSON under "isEmulator". Any throwable goes out as its string under
 * "isEmulatorError", and the job reports success in both cases.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.EMULATOR_PARAMETERS_TYPE
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class EmulatorDetectionWorker(
    appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val emulatorParameter = try {
                // The order is fingerprint, manufacturer, product, brand, model, host, device. All
                // seven are strings passed by position, so this order must match the constructor's
                // parameter order.
                EMULATOR_PARAMETERS_TYPE(
                Build.FINGERPRINT,
                Build.MANUFACTURER,
                Build.PRODUCT,
                Build.BRAND,
                Build.MODEL,
                Build.HOST,
                Build.DEVICE
            )
            } catch (e: Exception) {
                // The wrapped exception falls through to the outer catch, which reports it under
                // the error key.
                throw Exception(e)
            }
            val jsonMapper: Gson
            jsonMapper = GsonBuilder().apply {
                disableHtmlEscaping()
            }.create()

            val outputData = workDataOf(
                "isEmulator" to jsonMapper.toJson(emulatorParameter)

            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "isEmulatorError" to "$e"
            )
            return Result.success(outputData)
        }
    }
}
