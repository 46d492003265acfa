/*
 * Assembles the cached fraud-detection record. It loads the saved data through
 * FraudDetectionBootup, then for each check reads a string from PreferenceStore under that check's
 * key, parses it with one Gson instance, and stores it in an FD_DATA_DETAIL_TYPE holding result,
 * error and workerStatus. A missing key marks the check FAILED and copies the text stored under
 * the same key plus Error. Afterwards the app session ids are read from SharedPreferences, and the
 * record is saved and also returned as JSON under requestString. Any throwable aborts the run, is
 * passed to reportFailure and ends the work as failure.
 */
package com.fenvorio.fraudsdk.workmanager.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fenvorio.fraudsdk.APP_CLONING_DETAILS_TYPE
import com.fenvorio.fraudsdk.BOOL_STATUS
import com.fenvorio.fraudsdk.DEVICE_DETAIL_TYPE
import com.fenvorio.fraudsdk.DEVICE_FINGERPRINT_TYPE
import com.fenvorio.fraudsdk.EMULATOR_PARAMETERS_TYPE
import com.fenvorio.fraudsdk.FD_DATA_DETAIL_TYPE
import com.fenvorio.fraudsdk.FraudDetectionBootup
import com.fenvorio.fraudsdk.HMAC_DATA_TYPE
import com.fenvorio.fraudsdk.NETWORK_DETAILS_TYPE
import com.fenvorio.fraudsdk.USER_LOCATION_TYPE
import com.fenvorio.fraudsdk.WORKER_MANAGER_STATUS
import com.fenvorio.fraudsdk.WORKER_STATUS
import com.google.gson.GsonBuilder
import java.util.ArrayList
import store.PreferenceStore

/**
 * Reads only what is already present in PreferenceStore when it runs, so a check whose key is
 * absent at that moment is recorded as FAILED rather than waited for.
 */
class Catch(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        /**
         * Maps a stored string back to BOOL_STATUS by comparing it with the toString of YES and
         * NO. Null or any other text yields UNKNOWN, so this function never throws.
         */
        fun String?.toBoolStatus(): BOOL_STATUS {
            return if (this == BOOL_STATUS.YES.toString()) {
                BOOL_STATUS.YES
            } else if (this == BOOL_STATUS.NO.toString()) {
                BOOL_STATUS.NO
            } else {
                BOOL_STATUS.UNKNOWN
            }
        }
    }
    var context: Context = appContext

    override fun doWork(): Result {
        try {
            val fdBootup = FraudDetectionBootup(context)
            val fdData = fdBootup.loadData()
            if (fdData.print_logs) {
                println("FSDK caching started")
            }

            // This one Gson instance parses every stored entry below and the session-id list.
            val parser = GsonBuilder().disableHtmlEscaping().create()

            val networkDetailType: FD_DATA_DETAIL_TYPE<NETWORK_DETAILS_TYPE> =
                FD_DATA_DETAIL_TYPE()
            // A value that is present but malformed makes Gson throw, which skips all remaining
            // checks and lands in the catch block. Only an absent key takes the FAILED branch.
            val pNetworkDetails = PreferenceStore.get("networkDetails")
            if (pNetworkDetails != null) {
                val networkDetails = parser.fromJson(pNetworkDetails, NETWORK_DETAILS_TYPE::class.java)
                // The record is rebuilt so that isFast passes through toBoolStatus: a value whose
                // string form matches neither YES nor NO becomes UNKNOWN. The other four fields
                // are copied as parsed.
                networkDetailType.result = NETWORK_DETAILS_TYPE(
                    networkDetails.isFast.toString().toBoolStatus(),
                    networkDetails.type,
                    networkDetails.macAddress,
                    networkDetails.publicIPV4,
                    networkDetails.publicIPV6
                )
                networkDetailType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                // The error text may itself be null if no error entry was stored. The status is
                // FAILED regardless.
                networkDetailType.error = PreferenceStore.get("networkDetailsError")
                networkDetailType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.networkDetails = networkDetailType

            val emulatorParamsRaw: String? = PreferenceStore.get("isEmulator")
            val emulatorParamsType: FD_DATA_DETAIL_TYPE<EMULATOR_PARAMETERS_TYPE> =
                FD_DATA_DETAIL_TYPE()
            if (emulatorParamsRaw != null) {
                val emulatorParams =
                    parser.fromJson(emulatorParamsRaw, EMULATOR_PARAMETERS_TYPE::class.java)
                emulatorParamsType.result = emulatorParams
                emulatorParamsType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                emulatorParamsType.error = PreferenceStore.get("isEmulatorError")
                emulatorParamsType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.emulatorParams = emulatorParamsType

            val rootedParamsRaw: String? = PreferenceStore.get("isRooted")
            val rootedParamsType: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE()
            if (rootedParamsRaw != null) {
                // The rooted flag is stored as plain text rather than JSON, so it is mapped with
                // toBoolStatus instead of Gson.
                val rootedParams = rootedParamsRaw.toBoolStatus()
                rootedParamsType.result = rootedParams
                rootedParamsType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                rootedParamsType.error = PreferenceStore.get("isRootedError")
                rootedParamsType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.rooted = rootedParamsType

            val deviceDetailsParamsRaw: String? = PreferenceStore.get("deviceDetails")
            val deviceDetailsParamsType: FD_DATA_DETAIL_TYPE<DEVICE_DETAIL_TYPE> =
                FD_DATA_DETAIL_TYPE()
            if (deviceDetailsParamsRaw != null) {
                val deviceDetailsParams =
                    parser.fromJson(deviceDetailsParamsRaw, DEVICE_DETAIL_TYPE::class.java)
                deviceDetailsParamsType.result = deviceDetailsParams
                deviceDetailsParamsType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                deviceDetailsParamsType.error = PreferenceStore.get("deviceDetailsError")
                deviceDetailsParamsType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.deviceDetails = deviceDetailsParamsType

            val userLocationDetailRaw: String? = PreferenceStore.get("userLocationDetails")
            val userLocationDetailType: FD_DATA_DETAIL_TYPE<USER_LOCATION_TYPE> =
                FD_DATA_DETAIL_TYPE()
            if (userLocationDetailRaw != null) {
                val userLocationDetails =
                    parser.fromJson(userLocationDetailRaw, USER_LOCATION_TYPE::class.java)
                userLocationDetailType.result = userLocationDetails
                userLocationDetailType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                userLocationDetailType.error = PreferenceStore.get("userLocationDetailsError")
                userLocationDetailType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.userLocation = userLocationDetailType

            val apkSignatureRaw: String? = PreferenceStore.get("apkSignature")
            val apkSignatureType: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
            if (apkSignatureRaw != null) {
                // The stored JSON is an HMAC_DATA_TYPE. Its hmac field becomes the reported
                // result, and its raw field is kept separately in apkSignatureWithoutHM.
                val washedHWRaw = parser.fromJson(apkSignatureRaw, HMAC_DATA_TYPE::class.java)
                apkSignatureType.result = washedHWRaw.hmac
                fdData.apkSignatureWithoutHM = washedHWRaw.raw
                apkSignatureType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                apkSignatureType.error = PreferenceStore.get("apkSignatureError")
                apkSignatureType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.apkSignature = apkSignatureType

            val deviceFingerprintRaw: String? = PreferenceStore.get("deviceFingerprint")
            val deviceFingerPrintType: FD_DATA_DETAIL_TYPE<DEVICE_FINGERPRINT_TYPE> =
                FD_DATA_DETAIL_TYPE()
            if (deviceFingerprintRaw != null) {
                val deviceFingerPrint = parser.fromJson(
                    deviceFingerprintRaw,
                    DEVICE_FINGERPRINT_TYPE::class.java
                )
                deviceFingerPrintType.result = deviceFingerPrint
                deviceFingerPrintType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                deviceFingerPrintType.error = PreferenceStore.get("deviceFingerprintError")
                deviceFingerPrintType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.deviceFingerprint = deviceFingerPrintType


            val appCodeHashStringRaw: String? = PreferenceStore.get("appCodeHashString")
            val appCodeHashStringType: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
            if (appCodeHashStringRaw != null) {
                val washedHWRaw = parser.fromJson(appCodeHashStringRaw, HMAC_DATA_TYPE::class.java)
                appCodeHashStringType.result = washedHWRaw.hmac
                // Same split as the APK signature: hmac becomes the result and raw goes to
                // appCodeHashWithoutHM. A wrapped DEACTIVATED text is handled like any hash and
                // marked SUCCEEDED.
                fdData.appCodeHashWithoutHM = washedHWRaw.raw
                appCodeHashStringType.workerStatus = WORKER_STATUS.SUCCEEDED
            } else {
                appCodeHashStringType.error = PreferenceStore.get("appCodeHashStringError")
                appCodeHashStringType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.appCodeHashString = appCodeHashStringType

            val appCloningDetailsRaw: String? = PreferenceStore.get("appCloningDetails")
            val appCloningDetailsType: FD_DATA_DETAIL_TYPE<APP_CLONING_DETAILS_TYPE> =
                FD_DATA_DETAIL_TYPE()
            // Unlike the blocks above, this parse runs without a null check. Gson returns null for
            // a null input string, so the status is set to SUCCEEDED first and corrected to FAILED
            // just below when nothing was stored.
            val appCloningDetails = parser.fromJson(
                appCloningDetailsRaw,
                APP_CLONING_DETAILS_TYPE::class.java
            )
            appCloningDetailsType.result = appCloningDetails
            appCloningDetailsType.workerStatus = WORKER_STATUS.SUCCEEDED
            if(appCloningDetails ==null){
                appCloningDetailsType.error = PreferenceStore.get("appCloningDetailsError")
                appCloningDetailsType.workerStatus = WORKER_STATUS.FAILED
            }
            fdData.appCloningDetails = appCloningDetailsType

            val debugableType: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE()
            // Debugability is stored as plain text, and both keys are read independently. Status
            // depends only on whether an error text exists, so with neither key present the result
            // is null and the status is still SUCCEEDED.
            debugableType.result = PreferenceStore.get("isDebugable")?.toBoolStatus()
            debugableType.error = PreferenceStore.get("isDebugableError")
            debugableType.workerStatus = if (debugableType.error == null) WORKER_STATUS.SUCCEEDED else WORKER_STATUS.FAILED
            fdData.isDebugable = debugableType

            // A null installer is a result too: the app was not installed by a store.
            val installerType: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
            installerType.result = PreferenceStore.get("installer")
            installerType.error = PreferenceStore.get("installerError")
            installerType.workerStatus = if (installerType.error == null) WORKER_STATUS.SUCCEEDED else WORKER_STATUS.FAILED
            fdData.installer = installerType

            // This is set before the session ids are read and the record is saved. If either of
            // those steps throws, saveData is never reached and the catch path runs instead.
            fdData.workManagerStatus = WORKER_MANAGER_STATUS.SUCCESS

            val sharedPreferences =
                context.getSharedPreferences(
                    "FD_APP_SESSION_ID_PRERENCE_KEY",
                    Context.MODE_PRIVATE
                )
            // Session ids live in a separate private SharedPreferences file as a JSON array
            // string. A missing entry yields an empty list.
            val appSessionIdRaw = sharedPreferences.getString("FD_APP_SESSION_IDS",null)
            val sessionIdList = if(appSessionIdRaw!=null) {
                // Gson decodes this into a raw ArrayList, and JSON strings come back as String
                // elements. The cast in the assignment below relies on that.
                parser.fromJson(appSessionIdRaw,ArrayList::class.java)
            } else {
                arrayListOf<String>()
            }
            fdData.appSessionIds= sessionIdList as ArrayList<String>
            if (fdData.print_logs) {
                println("FSDK APP SESSION IDS: ${fdData.appSessionIds}")
            }

            // The record is saved first and then serialized with FraudDetectionBootup.toJson. The
            // same JSON is printed when print_logs is set and returned as requestString.
            fdBootup.saveData(fdData)
            val request = FraudDetectionBootup.toJson(fdData)
            if (fdData.print_logs) {
                println("FSDK caching done")
            }
            if (fdData.print_logs) {
                println("FSDK Cached: ${request}")
            }
            return Result.success(
                workDataOf(
                    "requestString" to request
                )
            )
        } catch (t: Throwable) {
            // A new FraudDetectionBootup is created here because the one from the try block is out
            // of scope. The failure text is reported and printed unconditionally, and unlike the
            // per-check workers this worker ends as Result.failure.
            val fdBootup = FraudDetectionBootup(context)
            fdBootup.reportFailure(t.toString())
            println("FSDK caching error")
            println("FSDK caching ${t}")
            return Result.failure()
        }
    }
}
