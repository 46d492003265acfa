package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import detectors.DeviceDetailCollector
import mi.i_2
import mi.j_2

internal class DeviceDetailWorker(
    private var appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Errors also return success, with the message under "deviceDetailsError", so readers must
     * check both keys.
     */
    override fun doWork(): Result {
        try {
            val instanceOfDeviceDetailCollector = DeviceDetailCollector(appContext)
            val deviceDetail = instanceOfDeviceDetailCollector.collect()
            val jsonMapper: i_2
            jsonMapper = j_2().apply {
                i = false
            }.a()

            // WorkManager caps Data at 10 KB, so the serialized details must stay under that size.
            val outputData = workDataOf(
                "deviceDetails" to jsonMapper.f(deviceDetail)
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
