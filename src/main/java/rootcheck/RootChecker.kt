/*
 * isRooted stops at the first sign it finds, checking build tags, then su paths, then packages.
 */
package rootcheck

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** Signs of a rooted device: a test-keys build, an su binary, or a root manager app installed. */
class RootChecker(private val context: Context) {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    private val rootPackages = listOf(
        "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
    )

    /**
     * A null TAGS counts as no sign; package lookups run only when no su file exists.
     */
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            suPaths.any { File(it).exists() } ||
            rootPackages.any { installed(it) }

    /**
     * Only whether getPackageInfo throws matters; its result is ignored.
     */
    private fun installed(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
