/*
 * Creates and rebuilds AES keys and runs AES-CBC encryption with a fresh random IV placed in front
 * of the ciphertext. encrypt and decrypt only add Base64 around encryptRaw and decryptRaw, so both
 * forms share the layout of IV followed by padded ciphertext, and decryptRaw depends on that
 * layout.
 */
package com.fenlabex.common.utils

import android.util.Base64
import timber.log.Timber
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val ALGORITHM = "AES"
    private const val KEY_SIZE = 256

    fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(ALGORITHM)
        keyGenerator.init(KEY_SIZE, SecureRandom())
        return keyGenerator.generateKey()

    }
    fun secretKeyToString(secretKey: SecretKey): String {
        return Base64.encodeToString(secretKey.encoded, Base64.DEFAULT)
    }

    fun hexStringToSecretKey(hexString: String): SecretKey {
        // Each two-character pair is read as one base-16 byte, so "0aff" gives the bytes 10 and
        // -1. A non-hex character throws NumberFormatException, and cipher init accepts only 16,
        // 24 or 32 bytes.
        val bytes = hexString.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
        return SecretKeySpec(bytes, ALGORITHM)
    }

    fun stringToSecretKey(key: String): SecretKey {
        // Kotlin's toByteArray encodes as UTF-8, so the key length is the UTF-8 byte count; 32
        // ASCII characters give a 256-bit key.
        val keyBytes = key.toByteArray()
        return SecretKeySpec(keyBytes, ALGORITHM)
    }

    fun encrypt(data: String, secretKey: SecretKey): String {
        val encData = encryptRaw(data, secretKey)
        return Base64.encodeToString(encData, Base64.DEFAULT)
    }

    fun encryptRaw(data: String, secretKey: SecretKey): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        Timber.tag("testencrypt").d("block size: ${cipher.blockSize}")
        // The IV is one block, 16 bytes for AES, and is drawn again on each call, so the same text
        // encrypts differently each time.
        val iv = ByteArray(cipher.blockSize)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(iv)
        val ivParameterSpec = IvParameterSpec(iv)

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)

        // PKCS5 padding always adds at least one byte up to a multiple of 16: 20 bytes of text
        // become 32, and 16 also become 32.
        val encryptedData = cipher.doFinal(data.toByteArray())
        val encryptedDataIncludeIV = iv + encryptedData
        Timber.tag("encryptRaw").d("encryptedData: ${encryptedData.copyOfRange(maxOf(0, encryptedData.size-32),encryptedData.size-1).contentToString()}")
        return encryptedDataIncludeIV
    }

    fun decrypt(data: String, secretKey: SecretKey): String {
        val decodeData = Base64.decode(data, Base64.DEFAULT)
        return decryptRaw(decodeData, secretKey)
    }

    /**
     * Input shorter than 16 bytes makes copyOfRange throw before any decryption starts.
     */
    fun decryptRaw(encryptedData: ByteArray, secretKey: SecretKey): String {

        // The first 16 bytes hold the IV
        val iv = encryptedData.copyOfRange(0, 16)

        // Extract the ciphertext from the combined data
        val ciphertext = encryptedData.copyOfRange(16, encryptedData.size)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        val ivParameterSpec = IvParameterSpec(iv)

        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)

        // Throws if the ciphertext length is not a multiple of 16, or if a wrong key leaves
        // invalid padding.
        val decryptedData = cipher.doFinal(ciphertext)

        return String(decryptedData)
    }
}
