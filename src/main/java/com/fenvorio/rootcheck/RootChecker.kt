package rootcheck

import android.content.Context
import android.os.Build
import java.io.File

/** Root heuristics: a test-keys build, an su binary on the usual paths, or a root manager app installed. */
class RootChecker(private val context: Context) {
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        val paths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su", "/cache/su")
        if (paths.any { File(it).exists() }) return true
        val apps = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser")
        return apps.any {
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
