package detectors

import android.content.Context
import android.os.Build

/** The package that installed the app (e.g. the Play Store), null when installed otherwise. */
object InstallerResolver {
    @Suppress("DEPRECATION")
    fun resolve(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        else context.packageManager.getInstallerPackageName(context.packageName)
}
