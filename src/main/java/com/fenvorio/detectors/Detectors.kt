package detectors

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import android.provider.Settings
import com.fenvorio.fraudsdk.DEVICE_DETAIL_TYPE
import com.fenvorio.fraudsdk.DEVICE_FINGERPRINT_TYPE
import java.util.Locale
import java.util.TimeZone

/** Whether the app is debuggable, or a debugger is attached. */
object DebuggableChecker {
    fun check(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected()
}

/** The package that installed the app (null when installed otherwise, e.g. by adb). */
object InstallerResolver {
    @Suppress("DEPRECATION")
    fun resolve(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        else context.packageManager.getInstallerPackageName(context.packageName)
}

class DeviceDetailCollector(private val context: Context) {
    fun collect(): DEVICE_DETAIL_TYPE {
        val metrics = context.resources.displayMetrics
        return DEVICE_DETAIL_TYPE(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
            metrics.widthPixels, metrics.heightPixels, metrics.density, Locale.getDefault().toString(), TimeZone.getDefault().id)
    }
}

class DeviceFingerprintCollector(private val context: Context) {
    fun collect(): DEVICE_FINGERPRINT_TYPE = DEVICE_FINGERPRINT_TYPE(
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        Build.BOARD, Build.HARDWARE, Build.FINGERPRINT, Build.SUPPORTED_ABIS.toList())
}
