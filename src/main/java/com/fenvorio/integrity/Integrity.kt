package integrity

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.security.MessageDigest

private fun sha256(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

/** The SHA-256 digest of the app's signing certificates (hex; several joined by ","). */
class ApkSignature(private val context: Context) {
    @Suppress("DEPRECATION")
    fun signature(): String {
        val signatures = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        if (signatures.isNullOrEmpty()) throw Exception("no signing certificate")
        return signatures.joinToString(",") { sha256(it.toByteArray()) }
    }
}

/** The SHA-256 digest of the app's code: its APK file. */
class AppCodeHash(private val context: Context) {
    fun hash(): String = sha256(File(context.applicationInfo.sourceDir).readBytes())
}
