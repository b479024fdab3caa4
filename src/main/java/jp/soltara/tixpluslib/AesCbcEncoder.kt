/*
 * Encrypts a UTF-8 message with AES in CBC mode under fixed key and IV bytes and returns URL-safe
 * Base64 text; it also gives the current time in whole seconds.
 */
package jp.soltara.tixpluslib

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AesCbcEncoder {
    // Zero-pads or truncates the UTF-8 bytes of the input to the given length.
    private fun normalize(input: String, length: Int): ByteArray {
        val inputByteArray = input.toByteArray(Charsets.UTF_8)
        return inputByteArray.copyOf(length)
    }

    @Throws(Exception::class)
    fun encodeMessage(message: String): String {
        val keyData = "YOUR_AES_KEY"
        // Sixteen bytes selects AES-128, and the IV must also match the 16-byte AES block.
        val keyBytes = normalize(keyData, 16)
        val iv = "YOUR_AES_IV"
        val ivBytes = normalize(iv, 16)
        val secretKeySpec = SecretKeySpec(keyBytes, "AES")
        val ivParameterSpec = IvParameterSpec(ivBytes)

        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        val cipherBytes = cipher.doFinal(message.toByteArray(Charsets.UTF_8))
        // The text has no padding or line breaks and uses '-' and '_', so a decoder needs matching
        // flags.
        return Base64.encodeToString(cipherBytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    fun unixTimestamp(): String {
        // Integer division drops milliseconds: 1700000000999 becomes "1700000000".
        return (System.currentTimeMillis() / 1000).toString()
    }
}
