/*
 * Asks InstallerResolver which installer the app came from and returns that value under
 * "installer". A throwable is stringified under "installerError", and success is returned either
 * way.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import detectors.InstallerResolver

internal class FetchInstallerWorker(
    private var appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val installedFrom = InstallerResolver.resolve(appContext)
            val outputData = workDataOf(
                "installer" to installedFrom

            )
            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "installerError" to "$e"
            )
            // The error output carries only the throwable's toString, which is its class name and
            // message, without a stack trace.
            return Result.success(outputData)
        }
    }
}
