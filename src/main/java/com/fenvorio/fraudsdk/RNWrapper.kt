package com.fenvorio.fraudsdk

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import errors.ErrorMessages
import integrity.ApkSignature

class RNWrapper(private val appContext: ReactApplicationContext) : ReactContextBaseJavaModule(appContext) {

    /** The module's one observer of the process lifecycle: it runs the checks again when the app comes back. */
    private val observer = FraudDetectionBootup(appContext)

    private var observing = false

    companion object {
        /** The observer currently on the process lifecycle, touched on the main thread only. */
        private var registered: FraudDetectionBootup? = null
    }

    /**
     * JavaScript looks this module up by this name, so renaming it breaks every caller.
     */
    override fun getName(): String {
        return "RNFDsdk"
    }

    /**
     * @return : fingerprint data
     */
    private fun getFDdataStr(): String? {
        // Reads the stored data fresh on each call, so the result reflects the latest save.
        return FraudDetectionBootup.toJson(
            FraudDetectionBootup(appContext).loadData()
        )
    }




    /**
     * resolves the stored fingerprint data as a json string
     */
    @ReactMethod
    fun get(promise: Promise) {
        promise.resolve(getFDdataStr())
    }


    /**
     * @param promise : resolved with the apk signature
     * @see ApkSignature.signature
     */
    @ReactMethod
    fun getApkSignature(promise: Promise) {
        // Any exception, whether from loading or from signing, rejects the promise instead of
        // escaping to the bridge.
        try {
            val fraudDetectionBootup = FraudDetectionBootup(appContext)
            val apkSignature = ApkSignature(appContext)
            fraudDetectionBootup.loadData()
            promise.resolve(apkSignature.signature())
        } catch (e: Exception) {
            promise.reject(ErrorMessages.messageOf(e))
        }

    }




    /**
     * initiate fingerprint generation
     */
    @ReactMethod
    fun start(
        userId: String? = "NOT_SET",
        sessionId: String? = "NOT_SET",
        ENV: String?,
        shouldPrintLogs: Boolean?,
        promise: Promise
    ) {

        val store = FraudDetectionBootup(appContext)
        observe()

        /*
        for implementation verification;
        print_logs must be set explicitly, else warnings will be printed
         */

        if(ENV == null) {
            println("FSDK !Important: please set the build environment variable")
            println("FSDK : sdk started in prod mode")
        }
        if(shouldPrintLogs == null) {
            println("FSDK !Important: please set the print_logs variable")
            println("FSDK : print_logs disabled")
        }


        // A null ENV, or any value other than the dev mode string, runs as prod. A null
        // shouldPrintLogs counts as false.
        store.invoke(
            userId,
            sessionId,
            if(ENV==ENVIRONMENT_MODE.dev.toString()) ENVIRONMENT_MODE.dev.toString()
            else ENVIRONMENT_MODE.prod.toString(),
            shouldPrintLogs == true
        )

        // Resolves with data read back after invoke returns.
        promise.resolve(getFDdataStr())
    }


    @ReactMethod
    fun startWithCodePushVersion(
        userId: String? = "NOT_SET",
        sessionId: String? = "NOT_SET",
        ENV: String?,
        shouldPrintLogs: Boolean?,
        codePushVersion : String? = "default",
        promise: Promise
    ) {

        val fraudDetectionBootup = FraudDetectionBootup(appContext)
        observe()
        val tempData = fraudDetectionBootup.loadData()
            // The code push version is saved before invoke, so it is already stored when the data
            // is read back below.
            tempData.codePushVersion = codePushVersion
            fraudDetectionBootup.saveData(tempData)
        /*
        for implementation verification;
        print_logs must be set explicitly, else warnings will be printed
         */

        if(ENV == null) {
            println("FSDK !Important: please set the build environment variable")
            println("FSDK : sdk started in prod mode")
        }
        if(shouldPrintLogs == null) {
            println("FSDK !Important: please set the print_logs variable")
            println("FSDK : print_logs disabled")
        }


        // Same mode and logging rules as start.
        fraudDetectionBootup.invoke(
            userId,
            sessionId,
            if(ENV==ENVIRONMENT_MODE.dev.toString()) ENVIRONMENT_MODE.dev.toString()
            else ENVIRONMENT_MODE.prod.toString(),
            shouldPrintLogs == true
        )

        promise.resolve(getFDdataStr())
    }


    /**
     * Registers the module's observer at its first start, of any kind, so that the checks run again
     * once per kept session when the app comes back after it stopped. The process lifecycle takes
     * observers on the main thread only.
     */
    private fun observe() {
        if (!observing) {
            observing = true
            Handler(Looper.getMainLooper()).post {
                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                registered?.let { lifecycle.removeObserver(it) }
                lifecycle.addObserver(observer)
                registered = observer
            }
        }
    }

    @ReactMethod
    fun startWithSessionId(appSessionId: String, ENV: String?, shouldPrintLogs: Boolean?, promise: Promise){
        // Delegates to start with userId fixed to "NOT_SET".
        start("NOT_SET", appSessionId, ENV, shouldPrintLogs, promise)
    }

    @ReactMethod
    fun startWithUserId(userId: String, ENV: String?, shouldPrintLogs: Boolean?, promise: Promise){
        // Delegates to start with sessionId fixed to "NOT_SET".
        start(userId, "NOT_SET", ENV, shouldPrintLogs,promise)
    }

}
