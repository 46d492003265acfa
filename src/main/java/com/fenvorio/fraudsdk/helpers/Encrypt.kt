/*
 * Computes an HMAC-SHA256 of raw bytes under a string key and returns it as unpadded, single-line
 * Base64.
 */
package com.fenvorio.fraudsdk.helpers

import android.util.Base64

import androidx.annotation.Keep

import errors.ErrorMessages

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@Keep
class Encrypt {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun createHmacSha256(data: ByteArray, key: String): String {
            return try {
                val hmacSha256 = Mac.getInstance("HmacSHA256")
                val secretKeySpec = SecretKeySpec(key.toByteArray(), "HmacSHA256")
                hmacSha256.init(secretKeySpec)
                // A 32-byte MAC gives 43 characters: 44 with padding, minus the one '='.
                Base64.encodeToString(hmacSha256.doFinal(data), Base64.NO_PADDING or Base64.NO_WRAP)
            } catch (e: Exception) {
                throw Exception(ErrorMessages.messageOf(e))
            }
        }
    }

}
