/*
 * The APK at sourceDir is streamed through SHA-256 in 8 KB chunks, so the file is never held in
 * memory whole.
 */
package integrity

import android.content.Context
import java.io.File
import java.security.MessageDigest

/** The SHA-256 (hex) of the app's installed APK, i.e. of its code. */
class AppCodeHash(private val context: Context) {
    fun hash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        File(context.applicationInfo.sourceDir).inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // read returns -1 at end of file, which ends the loop.
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
