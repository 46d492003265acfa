package memdump

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT
import com.fenvorio.fraudsdk.Profiling.MEM_SAMPLE
import java.util.Timer
import java.util.TimerTask

/** The memory sampling of a run: a timer runs MemDumpTask into output until collect() stops it. */
object MemDumpSource {
    var timer: Timer = Timer(true)
    var task: TimerTask? = null
    var output: MEM_DUMP_OUTPUT = MEM_DUMP_OUTPUT()
    val collector: MemDumpSource get() = this

    /** Stops the sampling and returns it, with how long it ran. */
    fun collect(): MEM_DUMP_OUTPUT {
        timer.cancel()
        synchronized(output) {
            output.maxDuration = System.currentTimeMillis() - output.startTime
            return output
        }
    }
}

/** One memory sample into MemDumpSource.output. */
class MemDumpTask(private val context: Context) : TimerTask() {
    override fun run() {
        val runtime = Runtime.getRuntime()
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        val output = MemDumpSource.output
        synchronized(output) {
            output.samples.add(MEM_SAMPLE(System.currentTimeMillis() - output.startTime,
                runtime.totalMemory() - runtime.freeMemory(), Debug.getNativeHeapAllocatedSize(), memory.availMem))
        }
    }
}
