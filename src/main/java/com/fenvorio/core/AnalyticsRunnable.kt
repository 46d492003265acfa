package core

import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.FraudDetectionBootup
import memdump.MemDumpSource

/** Posted on the third run, after memDumpDuration: ends that run's memory sampling, then runs the workers held back for it. */
internal class AnalyticsRunnable(private val data: FD_DATA_TYPE, private val bootup: FraudDetectionBootup) : Runnable {
    override fun run() {
        MemDumpSource.collector.collect()
        bootup.invoke(data.userId, data.appSessionId, data.build_env, data.print_logs)
    }
}
