package devicescan

import android.content.Context
import android.content.SharedPreferences
import com.fenvorio.fraudsdk.FD_DATA_TYPE
import com.fenvorio.fraudsdk.PACKAGE_FETCHED_LIST
import com.google.gson.Gson
import java.security.MessageDigest

/** The packages installed beside the app, and whether they changed since the last report. */
object PackageScanner {

    fun scan(context: Context, data: FD_DATA_TYPE): PACKAGE_FETCHED_LIST {
        val packages = context.packageManager.getInstalledPackages(0)
            .map { it.packageName }.filter { it != context.packageName }.sorted()
        if (data.print_logs) println("FSDK installed packages found: ${packages.size}")
        return PACKAGE_FETCHED_LIST(packages)
    }

    /**
     * The list's SHA-256 (hex), and whether it differs from the one stored under
     * "packageInstalledEncrypted"; the caller stores it once the list is reported.
     */
    fun storeAndEncrypt(list: PACKAGE_FETCHED_LIST, preferences: SharedPreferences): Pair<Boolean, String?> {
        val digest = MessageDigest.getInstance("SHA-256").digest(Gson().toJson(list).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return Pair(preferences.getString("packageInstalledEncrypted", null) != digest, digest)
    }
}
