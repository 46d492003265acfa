/*
 * A WorkManager worker that uploads stored fraud-detection data and then, depending on
 * configuration, memory dumps. It reads the JSON saved under `requestString`, makes a copy without
 * secrets, encrypts it with `mKey` and posts it. If the server reports `UnableToDecrypt`, it
 * fetches new keys once, saves them and posts again. Afterwards `successCounter`, kept inside the
 * same stored JSON and written back through `saveData`, limits memory-dump work to three runs. Any
 * thrown error is reported through `reportFailure` and returns `Result.failure()`.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.CustomException.UnableToDecrypt
import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.MEM_DUMP_DATA
import com.fenvorio.fraudsdk.helpers.HttpRequestHandler
import config.ConfigReader
import crypto.payload.PayloadEncryptor
import errors.ErrorMessages
import jsonmapper.JsonMapperBuilder
import memdump.MemDumpSource
import store.PreferenceStore

class Upload(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    var context: Context = appContext

    override fun doWork(): Result {
        try {
            // A missing stored request throws, so the outer catch reports it and fails the work.
            var reqString = PreferenceStore.get("requestString") ?: throw Exception ("fd data not found")
            val bootup = FraudDetectionBootup(context)
            val fdData =
                FraudDetectionBootup.fromJson(reqString) ?: throw Exception("fd data not found")
            if (fdData.print_logs) println("FSDK upload started")
            val requestId =
                fdData.workerSessionId ?: throw Exception("fd data not found")
            val httpRequest = HttpRequestHandler()
            // A missing access key reports the failure and returns directly, without going through
            // the outer catch.
            val token: String = fdData.accessKey ?: let {
                FraudDetectionBootup(context).reportFailure("accessKeyFD system properties not set properly")
                return Result.failure()
            }
            val reqStr = sanitizeRequestData(reqString)
            // If parsing fails or there is no `mKey`, the upload is skipped, yet the worker still
            // goes on to the memory-dump step and returns success.
            if (reqStr != null && fdData.mKey != null) {
                try {
                    uploadRequest(reqStr, fdData, httpRequest, requestId, token)
                } catch (e: UnableToDecrypt) {
                    // The new keys are saved and `reqString` is refreshed so that later steps see
                    // them; a second `UnableToDecrypt` in the retry reaches the outer catch.
                    val cryptoKeys = fetchCryptoKey(fdData, token)
                    fdData.mKey = cryptoKeys.mKey
                    fdData.hmacKey = cryptoKeys.hmacKey
                    bootup.saveData(fdData)
                    reqString = FraudDetectionBootup.toJson(fdData) ?: reqString
                    uploadRequest(reqStr, fdData, httpRequest, requestId, token)
                }
            }
            val memDumpCollector = ConfigReader(context,
               fdData.build_env).get("memDump") == "ON"
            //send mem dump in 3 counts only
            if(memDumpCollector && fdData.successCounter < 3){
                sendMemDump(reqString)
            }else if(fdData.successCounter < 3){
                val counterBootup = FraudDetectionBootup(context)
                val counterData = FraudDetectionBootup.fromJson(reqString)
                if (counterData != null) {
                    counterData.successCounter = 3
                    println("FSDK (fun incrementCounter) successCounter incremented : " + counterData.successCounter)
                    counterBootup.saveData(counterData)
                }
            }
            return Result.success()
        } catch (e: Throwable) {
            FraudDetectionBootup(context).reportFailure(e.toString())
            println("FSDK upload error")
            println("FSDK upload " + e)
            return Result.failure()
        }


    }

    /**
     * The data goes to baseurl + "/v" + `serverApiVerssion` + datapath; for example, version 2
     * gives base/v2/path. The JSON keys are not camel case.
     */
    fun uploadRequest(
        requestDataString: String,
        fdData: FD_DATA_TYPE,
        httpRequestHandler: HttpRequestHandler,
        requestId: String,
        accessKey: String
    ){
        // `mKey` is non-null here because `doWork` checks it before calling.
        val strToSend = PayloadEncryptor.encrypt(requestDataString, fdData.mKey!!)
        val baseurl = ConfigReader(context,
            fdData.build_env).get("baseurl")
        val dataPath = ConfigReader(context,
            fdData.build_env).get("datapath")
        val reqUrl = baseurl + dataPath
        val apiVersion = fdData.serverApiVerssion
        val reqUrlV2 = baseurl + "/v" + apiVersion + dataPath
        val reqData = REUQEST_DATA_STRING_V2(strToSend, fdData.releaseVersion, fdData.sdkVersion)
        var jsonString = JsonMapperBuilder().apply { isCamelCase = false }.build().toJson(reqData)
        if (fdData.print_logs) println("FSDK Upload Enc: " + "$jsonString")
        try {
            httpRequestHandler.post(
                reqUrlV2,
                jsonString,
                requestId,
                accessKey,
                fdData.print_logs
            )
        }catch(e: Exception){
            // Only `UnableToDecrypt` is rethrown so that `doWork` can refresh the keys; every
            // other post error is swallowed.
            if(e is UnableToDecrypt){
                throw e
            }
            //do nothing
        }
    }

    private fun fetchCryptoKey(
        fdData: FD_DATA_TYPE,
        token: String
    ): HttpRequestHandler.CRYPTO_KEY_TYPE {
        val reqUrl = ConfigReader(context,
            fdData.build_env).get("baseurl")
        val reqKeyUrl = ConfigReader(context,
            fdData.build_env).get("hMacPath")
        // This throws from inside `doWork`'s catch block, so a missing config key reaches the
        // outer catch.
        if (reqKeyUrl == null || reqUrl == null) throw Exception("requestUrl not found")
        val cryptoKeyResponse =
            HttpRequestHandler().gethmacKey(
                fdData.releaseVersion,
                fdData.workerSessionId,
                fdData.brand,
                reqUrl,
                reqKeyUrl,
                token,
                fdData.serverApiVerssion,
                fdData.print_logs
            )
        return cryptoKeyResponse
    }

    /**
     * Works on a freshly parsed copy, so the stored data keeps its keys; returns null if the JSON
     * cannot be parsed.
     */
    private fun sanitizeRequestData(reqStr: String): String? {
        val bootup = FraudDetectionBootup(context)
        val fdData = FraudDetectionBootup.fromJson(reqStr)
        var reqString: String? = null
        if (fdData != null) {
            //remove values from request data string
            // Note: never remove successCounter. It is used
            fdData.accessKey = null
            fdData.apkSignatureWithoutHM = null
            fdData.hmacKey = null
            fdData.appCodeHashWithoutHM = null
            fdData.mKey = null
            if (fdData.userId == "NOT_SET" || fdData.userId == BOOL_STATUS.UNKNOWN.toString()) {
                // Placeholder user IDs are sent as null rather than as their marker strings.
                fdData.userId = null
            }
            fdData.executionData.endTimestamp = System.currentTimeMillis()
            // Turns the stored start time into elapsed milliseconds; for example, a start of 1000
            // at a current time of 1500 gives 500.
            fdData.executionData.workerExecutionTime = System.currentTimeMillis() - fdData.executionData.workerExecutionTime
            reqString = FraudDetectionBootup.toJson(fdData)
            if (fdData.print_logs) println("FSDK Upload: $reqString")
        }
        return reqString
    }

    /**
     * Collects a dump on every call. Counter 0 fills `all_workers` and records `maxDuration`, 1
     * fills `less_cpu_intense_workers`, and 2 only advances the counter.
     */
    private fun sendMemDump(reqStr: String){
        try{
            val bootup = FraudDetectionBootup(context)
            val fdData = FraudDetectionBootup.fromJson(reqStr)
            if(fdData != null){
                val counter = fdData.successCounter
                val uploadMem = MEM_DUMP_DATA()
                val collector = MemDumpSource.timer
                val mem = MemDumpSource.collector.collect()
                uploadMem.installationId = mem.installationId
                when(counter){
                    0 -> {
                        uploadMem.all_workers = mem
                        fdData.memDumpDuration = mem.maxDuration
                    }
                    1 -> {
                        uploadMem.less_cpu_intense_workers = mem
                    }
                }
                //call backend
                if(counter == 0 || counter == 1){
                    val requestId =
                        fdData.workerSessionId
                    val token: String? = fdData.accessKey
                    val reqBaseurl = ConfigReader(context,
                        fdData.build_env).get("baseurl")
                    val reqBaseurlV2 = reqBaseurl + ConfigReader(context,
                        fdData.build_env).get("memDumpPath")
                    // Without an access key the post is skipped, but the counter still increases.
                    if (token != null) {
                        val httpRequest = HttpRequestHandler()
                        httpRequest.postMemDump(reqBaseurlV2, uploadMem, requestId, token, fdData.print_logs)
                    }
                }
                //increment counter
                fdData.successCounter = fdData.successCounter + 1
                println("FSDK (fun stopMemDump) successCounter incremented : " + "${fdData.successCounter}")
                // Saves the full parsed data, keys included, since `reqStr` here is the
                // unsanitized string.
                bootup.saveData(fdData)
            }
        }catch (e:Exception){
            // Wraps any failure with the message from `ErrorMessages`, which the outer catch then
            // reports.
            throw Exception(ErrorMessages.messageOf(e))
        }

    }
}
