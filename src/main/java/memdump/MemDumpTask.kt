package memdump

import android.content.Context
import android.os.Debug
import com.fenvorio.fraudsdk.Profiling.MEM_SAMPLE
import java.util.TimerTask

/** Takes one memory sample of the app's process into MemDumpSource.output. */
class MemDumpTask(private val context: Context) : TimerTask() {
    override fun run() {
        val runtime = Runtime.getRuntime()
        MemDumpSource.output.samples.add(
            MEM_SAMPLE(System.currentTimeMillis(), runtime.totalMemory() - runtime.freeMemory(), Debug.getNativeHeapAllocatedSize())
        )
    }
}
