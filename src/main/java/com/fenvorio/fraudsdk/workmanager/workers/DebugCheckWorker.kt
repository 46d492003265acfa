/*
 * Runs DebuggableChecker as a WorkManager job and reports the outcome in output data rather than
 * in the job status. A boolean result becomes the string form of BOOL_STATUS YES or NO under
 * "isDebugable"; any throwable is stringified under "isDebugableError". Both paths return success,
 * so readers must check which key is present.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.BOOL_STATUS
import detectors.DebuggableChecker

class DebugCheckWorker(
    private val appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            var isDebugable = try {
                DebuggableChecker.check(appContext) as Boolean
            } catch (e: Exception) {
                // The wrapped exception is rethrown into the outer catch, which turns it into the
                // error output.
                throw Exception(e)
            }
            var isDebugableValue = BOOL_STATUS.UNKNOWN
            // Check if the result is not null
            if (isDebugable != null) {
                isDebugableValue =
                    if (isDebugable) BOOL_STATUS.YES
                    else BOOL_STATUS.NO
            }
            val outputData = workDataOf(
                "isDebugable" to "$isDebugableValue"
            )

            return Result.success(outputData)
        } catch (e: Throwable) {
            val outputData = workDataOf(
                "isDebugableError" to "${e}"
            )
            return Result.success(outputData)
        }
    }
}
