/*
 * Final step that loads the stored FD_DATA_TYPE, marks the run as executed through
 * FraudDetectionBootup and logs completion. Unlike the other workers, a thrown error here is
 * reported through reportFailure and the work ends as failure.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.FraudDetectionBootup

class Success(
    appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {
    private var context = appContext
    override fun doWork(): Result {
        try {
            val fdInstance=FraudDetectionBootup(context)
            val fdData= fdInstance.loadData()
            var fdClone=FraudDetectionBootup.toJson(fdData)?.let { FraudDetectionBootup.fromJson(it) }
                   fdClone?.let{
                it.appCodeHashString.result=null
                it.apkSignature.result=null
                it.hmacKey=null
                it.workerSessionId= BOOL_STATUS.UNKNOWN.toString()
                it.appSessionIds= mutableListOf()

            }
            // Runs only after loadData succeeds, so a load error jumps to the catch block and the
            // run is not marked executed.
            fdInstance.markExecuted()
            if (fdData.print_logs) println("FSDK Success done")
            return Result.success()
        } catch (e: Throwable) {
            // A new FraudDetectionBootup is created because the instance from the try block is out
            // of scope here.
            val fdInstance=FraudDetectionBootup(context)
            fdInstance.reportFailure(e.toString())
            return Result.failure()
        }
    }
}
