package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.EMULATOR_PARAMETERS_TYPE
import mi.i_2
import mi.j_2

internal class EmulatorDetectionWorker(
    appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val emulatorParameter = try {
                // Only raw Build fields are gathered and no verdict is made here. So "isEmulator"
                // holds the serialized fields, not a boolean.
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
                throw Exception(e)
            }
            val jsonMapper: i_2
            jsonMapper = j_2().apply {
                i = false
            }.a()

            val outputData = workDataOf(
                "isEmulator" to jsonMapper.f(emulatorParameter)

            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            // Returned as success so a chain keeps going, and consumers must look for
            // "isEmulatorError".
            val outputData = workDataOf(
                "isEmulatorError" to "$e"
            )
            return Result.success(outputData)
        }
    }
}
