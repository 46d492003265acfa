/*
 * Builds one snapshot of the device from Build constants, the display metrics, the default locale
 * and time zone, and the system's memory info.
 */
package detectors

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.fenvorio.fraudsdk.DEVICE_DETAIL_TYPE
import java.util.Locale
import java.util.TimeZone

class DeviceDetailCollector(private val context: Context) {
    fun collect(): DEVICE_DETAIL_TYPE {
        val metrics = context.resources.displayMetrics
        // getMemoryInfo fills this object in place, so totalMem is read only after the call below.
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        return DEVICE_DETAIL_TYPE(
            Build.MANUFACTURER, Build.MODEL, Build.DEVICE, Build.HARDWARE, Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT, Build.SUPPORTED_ABIS.toList(), metrics.widthPixels, metrics.heightPixels,
            metrics.densityDpi, Locale.getDefault().toString(), TimeZone.getDefault().id, memory.totalMem
        )
    }
}
