/*
 * Each call reads the identifiers afresh; nothing is kept between calls.
 */
package detectors

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.fenvorio.fraudsdk.DEVICE_FINGERPRINT_TYPE
import java.security.MessageDigest

/** The device's stable identifiers and the SHA-256 (hex) of them together. */
class DeviceFingerprintCollector(private val context: Context) {
    fun collect(): DEVICE_FINGERPRINT_TYPE {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null ANDROID_ID is joined as the text "null", so the digest is still computed.
        val parts = listOf(androidId, Build.FINGERPRINT, Build.BOARD, Build.BOOTLOADER)
        val hash = MessageDigest.getInstance("SHA-256").digest(parts.joinToString("|").toByteArray())
        // Each byte becomes two lowercase hex digits, so the digest is always 64 characters.
        return DEVICE_FINGERPRINT_TYPE(androidId, Build.FINGERPRINT, Build.BOARD, Build.BOOTLOADER,
            hash.joinToString("") { "%02x".format(it) })
    }
}
