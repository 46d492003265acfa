package core

import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.FraudDetectionBootup
import memdump.MemDumpSource

/**
 * Runs when the sampling without workers has lasted as long as a run of the workers did: stops
 * it, then starts the run that was held back.
 */
internal class AnalyticsRunnable(private val data: FD_DATA_TYPE, private val bootup: FraudDetectionBootup) : Runnable {
    override fun run() {
        MemDumpSource.collector.collect()
        bootup.invoke(data.userId, data.appSessionId, data.build_env, data.print_logs)
    }
}
