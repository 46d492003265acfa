package memdump

import com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT
import java.util.Timer
import java.util.TimerTask

/** The memory sampling of a run: its timer, its task and the samples taken so far. */
object MemDumpSource {
    var timer: Timer = Timer(true)
    var task: TimerTask? = null
    var output: MEM_DUMP_OUTPUT = MEM_DUMP_OUTPUT()

    val collector = Collector()

    class Collector {
        /** Stops the sampling and returns its samples, with how long it ran. */
        fun collect(): MEM_DUMP_OUTPUT {
            timer.cancel()
            output.maxDuration = System.currentTimeMillis() - output.startTime
            return output
        }
    }
}
