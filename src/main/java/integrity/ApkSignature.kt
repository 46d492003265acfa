/*
 * The certificates are read through whichever API the Android version offers, and each is hashed
 * on its own.
 */
package integrity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/** The app's signing certificates, as the Base64 SHA-256 of each, joined by ",". */
class ApkSignature(private val context: Context) {

    @Suppress("DEPRECATION")
    fun signature(): String {
        val pm = context.packageManager
        // From Android P, several signers give apkContentsSigners and one signer gives its
        // rotation history; each entry becomes one hash.
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            if (info == null) null
            else if (info.hasMultipleSigners()) info.apkContentsSigners else info.signingCertificateHistory
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        // A missing or empty list throws rather than returning an empty string.
        if (signatures.isNullOrEmpty()) throw Exception("no signing certificate")
        return signatures.joinToString(",") {
            // Two certificates, for example, give two Base64 hashes joined as "a,b".
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(it.toByteArray()), Base64.NO_WRAP)
        }
    }
}
