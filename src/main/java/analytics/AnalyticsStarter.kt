package analytics

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.InputMerger
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenvorio.fraudsdk.workmanager.workers.*
import store.PreferenceStore
import kotlin.reflect.KClass

/**
 * Enqueues one SDK run as a WorkManager chain, in the order its data flows: the keys (InitWorker),
 * the checks side by side, Catch (the report), the native validation, Upload, Success.
 */
class AnalyticsStarter(private val context: Context) {

    /** Merges the outputs of a step's prerequisites and keeps them in PreferenceStore for it. */
    class PreferenceStoreMerger : InputMerger() {
        override fun merge(inputs: List<Data>): Data {
            val merged = Data.Builder()
            inputs.forEach { merged.putAll(it) }
            return merged.build().also { PreferenceStore.replaceAll(it.keyValueMap) }
        }
    }

    private fun request(worker: KClass<out ListenableWorker>): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(worker.java).setInputMerger(PreferenceStoreMerger::class.java).build()

    fun start() {
        val checks = listOf(
            NetworkDetailWorker::class, EmulatorDetectionWorker::class, RootDetectionWorker::class,
            DeviceDetailWorker::class, LocationHandlerWorker::class, ApkSignatureWorker::class,
            DeviceFingerprintWorker::class, AppCodeHashWorker::class, AppCloningWorker::class,
            FetchInstallerWorker::class, DebugCheckWorker::class, PackagesFetchWorker::class
        ).map { request(it) }
        WorkManager.getInstance(context)
            .beginUniqueWork("FraudDetection", ExistingWorkPolicy.KEEP, request(InitWorker::class))
            .then(checks)
            .then(request(Catch::class))
            .then(request(StoreLoaderWorker::class))
            .then(request(Upload::class))
            .then(request(Success::class))
            .enqueue()
    }
}
