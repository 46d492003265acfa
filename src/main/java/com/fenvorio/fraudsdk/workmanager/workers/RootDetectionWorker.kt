/*
 * Runs RootChecker against the app context and returns YES or NO as a string under isRooted in the
 * worker output. Any exception is turned into text under isRootedError, and the worker still
 * reports success so later steps in a chain run.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.BOOL_STATUS
import rootcheck.RootChecker

internal class RootDetectionWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {
    private var context = appContext

    override fun doWork(): Result {

        try {
            // Starts as UNKNOWN, but a completed check always replaces it with YES or NO.
            var isRooted = BOOL_STATUS.UNKNOWN
            try {
                val rootChecker = RootChecker(context)
                val rooted = rootChecker.isRooted()
                if (rooted) isRooted = BOOL_STATUS.YES
                else if (!rooted) isRooted = BOOL_STATUS.NO
            } catch (e: Exception) {
                throw Exception(e)
            }
            return Result.success(workDataOf(("isRooted" to isRooted.toString())))
        } catch (e: Throwable) {
            return Result.success(workDataOf(("isRootedError" to e.toString())))
        }
    }
}
