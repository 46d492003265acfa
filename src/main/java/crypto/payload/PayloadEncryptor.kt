package crypto.payload

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a payload with the key the server issued (mKey): AES-256-GCM under the SHA-256 of the
 * key's UTF-8 bytes, a random 12-byte IV; the result is Base64 (no wrap) of IV + ciphertext + tag.
 */
object PayloadEncryptor {
    fun encrypt(plain: String, key: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }
}
