package analytics

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenvorio.fraudsdk.workmanager.workers.*
import store.PreferenceStoreMerger

/**
 * Enqueues the SDK's run: the keys first, then the checks side by side, then Catch (the report),
 * StoreLoaderWorker (native validation), Upload and Success. Each step is handed the outputs of
 * the one before through PreferenceStore.
 */
class AnalyticsStarter(private val context: Context) {
    fun start() {
        WorkManager.getInstance(context)
            .beginUniqueWork("FraudDetection", ExistingWorkPolicy.REPLACE, step(InitWorker::class.java))
            .then(listOf(
                NetworkDetailWorker::class.java, EmulatorDetectionWorker::class.java, RootDetectionWorker::class.java,
                DeviceDetailWorker::class.java, LocationHandlerWorker::class.java, ApkSignatureWorker::class.java,
                DeviceFingerprintWorker::class.java, AppCodeHashWorker::class.java, AppCloningWorker::class.java,
                FetchInstallerWorker::class.java, DebugCheckWorker::class.java, PackagesFetchWorker::class.java,
            ).map { step(it) })
            .then(step(Catch::class.java))
            .then(step(StoreLoaderWorker::class.java))
            .then(step(Upload::class.java))
            .then(step(Success::class.java))
            .enqueue()
    }

    private fun step(worker: Class<out ListenableWorker>) =
        OneTimeWorkRequest.Builder(worker).setInputMerger(PreferenceStoreMerger::class.java).build()
}
