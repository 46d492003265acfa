/*
 * Prepares the SDK session by loading stored global data, marking the work manager RUNNING and
 * reading base URL, HMAC path and access key from a ConfigReader for the stored build environment.
 * It then requests keys from the server through HttpRequestHandler. The returned keys, the
 * activation flags and the execution time are copied onto the loaded data object, which is then
 * passed to saveData. Unlike the other workers, this one returns failure on errors: a missing
 * config value is recorded through setWorkManagerError and an exception through reportFailure.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.WORKER_MANAGER_STATUS
import com.fenvorio.fraudsdk.helpers.HttpRequestHandler
import config.ConfigReader

internal class InitWorker(
    private var appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            // load global data
            var fraudDetectionBootup = FraudDetectionBootup(appContext)
            // This object is changed in place below, and it reaches saveData only on the success
            // path. The early returns below skip that call.
            var fraudDetectionLocalData = fraudDetectionBootup.loadData()

            // Update WORKER_MANAGER_STATUS status = RUNNING
            fraudDetectionLocalData.workManagerStatus = WORKER_MANAGER_STATUS.RUNNING


            // fetch system properties
            var baseUrl : String? = ConfigReader(appContext, fraudDetectionLocalData.build_env).get("baseurl")
            var hMacPath : String? = ConfigReader(appContext, fraudDetectionLocalData.build_env).get("hMacPath")
            var accessKey : String? = ConfigReader(appContext, fraudDetectionLocalData.build_env).get("accessKey")
            // check if system properties is non - null
            if (baseUrl == null) {
                // The checks stop at the first missing value, so only one message is recorded even
                // if several are absent. Passing all three checks also smart-casts the values to
                // String for the key request.
                val errorMessage = "baseurlFD system properties not set properly"
                fraudDetectionBootup.setWorkManagerError(errorMessage)
                return Result.failure()
            }
            if (hMacPath == null) {
                val errorMessage = "hMacPathFD system properties not set properly"
                fraudDetectionBootup.setWorkManagerError(errorMessage)
                return Result.failure()
            }
            if (accessKey == null) {
                val errorMessage = "accessKeyFD system properties not set properly"
                fraudDetectionBootup.setWorkManagerError(errorMessage)
                return Result.failure()
            }

            // call gethmacKey API
            val httpRequestHandler = HttpRequestHandler().gethmacKey(
                fraudDetectionLocalData.releaseVersion, fraudDetectionLocalData.workerSessionId,
                fraudDetectionLocalData.brand, baseUrl, hMacPath, accessKey, fraudDetectionLocalData.serverApiVerssion,fraudDetectionLocalData.print_logs


            )

            // The execution time is stamped only after the key request returns without throwing.
            fraudDetectionLocalData.executionData.workerExecutionTime = System.currentTimeMillis()
            fraudDetectionLocalData.hmacKey = httpRequestHandler.hmacKey
            fraudDetectionLocalData.mKey = httpRequestHandler.mKey
            fraudDetectionLocalData.activateSigValid_C = httpRequestHandler.activateASV_C
            fraudDetectionLocalData.activateAppHashCodeValid_C = httpRequestHandler.activateACHV_C
            fraudDetectionLocalData.activateAppHashCodeValid= httpRequestHandler.activateACHV

            // save the data
            fraudDetectionBootup.saveData(fraudDetectionLocalData)

            return Result.success()
        } catch (e: Throwable) {
            // A new FraudDetectionBootup is built here because the one above exists only inside
            // the try block.
            FraudDetectionBootup(appContext).reportFailure("${e}")
            return Result.failure()
        }
    }
}
