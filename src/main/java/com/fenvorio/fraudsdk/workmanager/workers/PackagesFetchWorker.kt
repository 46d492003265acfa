/*
 * Scans installed packages, stores the encrypted scan in shared preferences and uploads a report
 * to the analytics endpoint. doWork first loads FD_DATA_TYPE through FraudDetectionBootup into the
 * fdData field, which both the success path and the catch block read. PackageScanner then scans
 * and encrypts the list, and only when that store step reports success does the worker post a
 * SUCCEEDED report and save the encrypted string. On any error it tries to post a FAILED report
 * instead. postRequest wraps the report JSON in an encrypted envelope and sends it through
 * HttpRequestHandler.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.FD_DATA_DETAIL_TYPE
import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.PACKAGES_INSTALLED_TYPE
import com.fenvorio.fraudsdk.PACKAGE_FETCHED_LIST
import com.fenvorio.fraudsdk.WORKER_STATUS
import com.fenvorio.fraudsdk.helpers.HttpRequestHandler
import jsonmapper.JsonMapperBuilder
import config.ConfigReader
import devicescan.PackageScanner
import crypto.payload.PayloadEncryptor

internal class PackagesFetchWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {

    private val context = appContext
    private val preferences: SharedPreferences = appContext.getSharedPreferences(
        "FD_PRERENCE_KEY", Context.MODE_PRIVATE
    )
    /**
     * Kept as a field so the catch block can still read the ids loaded before a failure; it stays
     * null when loadData itself throws.
     */
    private var fdData: FD_DATA_TYPE? = null
    override fun doWork(): Result {

        try {
            fdData = FraudDetectionBootup(context).loadData()

            if (fdData!!.print_logs) println("FSDK installed packages scan started")

            val packageScannedList: PACKAGE_FETCHED_LIST = PackageScanner.scan(context, fdData!!)
            val storedPreference: Pair<Boolean, String?> = PackageScanner.storeAndEncrypt(
                packageScannedList, preferences
            )
            // The Pair's first value gates the upload; when it is false nothing is posted or
            // saved, yet the worker still returns success.
            if (storedPreference.first) {
                val packages_install_type = FD_DATA_DETAIL_TYPE<PACKAGE_FETCHED_LIST>()
                packages_install_type.result = packageScannedList
                packages_install_type.workerStatus = WORKER_STATUS.SUCCEEDED

                val installTypeJson = JsonMapperBuilder().apply { prettyPrint = false }.build().toJson(
                    PACKAGES_INSTALLED_TYPE(
                        fdData?.userId,
                        fdData?.workerSessionId,
                        fdData?.appSessionId,
                        packages_install_type
                    )
                )
                postRequest(installTypeJson, fdData!!)

                // Reached only after postRequest returns, so a failed upload throws past this
                // point and the encrypted list is not saved; commit writes synchronously, so the
                // value is on disk before success is returned.
                val encryptedSharedPreference: String? = storedPreference.second
                val editor: SharedPreferences.Editor = preferences.edit()
                editor.putString("packageInstalledEncrypted", encryptedSharedPreference)
                editor.commit()
            }
            return Result.success()
        } catch (e: Throwable) {
            try {
                val packages_install_type = FD_DATA_DETAIL_TYPE<PACKAGE_FETCHED_LIST>()
                packages_install_type.error = e.toString()
                packages_install_type.workerStatus = WORKER_STATUS.FAILED

                val installTypeJson = JsonMapperBuilder().apply { prettyPrint = false }.build().toJson(
                    PACKAGES_INSTALLED_TYPE(
                        fdData?.userId,
                        fdData?.workerSessionId,
                        fdData?.appSessionId,
                        packages_install_type
                    )
                )
                // If loading failed and fdData is null, this !! throws and the empty catch below
                // swallows it, so no report is sent.
                postRequest(installTypeJson, fdData!!)
            } catch (_: Throwable) {
            }
            // The error text goes out under packagesFetchedError while the result is still
            // success, so later workers in a chain still run.
            return Result.success(workDataOf(("packagesFetchedError" to e.toString())))
        }
    }
    /**
     * Encrypts the report with mKey, wraps the ciphertext together with the release and SDK
     * versions in REUQEST_DATA_STRING_V2, and posts it to baseurl joined with analyticspath from
     * ConfigReader for the build environment. accessKey and mKey must be non-null, or the !!
     * throws before any request is made.
     */
    fun postRequest(requestDataString : String, fdData: FD_DATA_TYPE){

        val httpRequestHandler = HttpRequestHandler()
        val workerSessionId: String = fdData.workerSessionId
        val accessKey: String = fdData.accessKey!!
        val secretKey: String = fdData.mKey!!
        val bodyData: String = PayloadEncryptor.encrypt(requestDataString, secretKey)

        val configReader = ConfigReader(context, fdData.build_env)
        val urlSuffix = configReader.get("baseurl")
        val postUrl = urlSuffix + ConfigReader(context, fdData.build_env).get("analyticspath")
        val requestData = REUQEST_DATA_STRING_V2(bodyData, fdData.releaseVersion, fdData.sdkVersion)
        var requestDataString = JsonMapperBuilder().apply { prettyPrint = false }.build().toJson(requestData)
        if (fdData.print_logs) println("FSDK Upload Enc: $requestDataString")

        try{
            httpRequestHandler.post(postUrl, requestDataString, workerSessionId, accessKey, fdData.print_logs)
        }catch (e: Exception){
            throw e
        }
    }

}
