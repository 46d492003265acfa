/*
 * Collects device details through DeviceDetailCollector, serialises them to JSON with Gson, and
 * returns the string under "deviceDetails" in the job's output. Any throwable becomes its string
 * under "deviceDetailsError", and the job reports success either way.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import detectors.DeviceDetailCollector
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal class DeviceDetailWorker(
    private var appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        try {
            val instanceOfDeviceDetailCollector = DeviceDetailCollector(appContext)
            val deviceDetail = instanceOfDeviceDetailCollector.collect()
            val jsonMapper: Gson
            jsonMapper = GsonBuilder().apply {
                disableHtmlEscaping()
            }.create()

            val outputData = workDataOf(
                "deviceDetails" to jsonMapper.toJson(deviceDetail)
            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "deviceDetailsError" to "${e}"
            )
            return Result.success(outputData)
        }

    }
}
