/*
 * Holds a pair of AES ciphers built from one string key. encrypt turns text or bytes into Base64
 * ciphertext, and decrypt reverses it. Every method catches exceptions, prints the stack trace and
 * returns an empty string, so callers cannot tell a failure apart from empty output.
 */
package com.github.kr328.clash.service.util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Base64

class Parser(key: String) {
    private val encryptCipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    private val decryptCipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

    init {
        // For AES the key bytes must be 16, 24 or 32 long. Otherwise init throws and the Parser
        // cannot be constructed.
        encryptCipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        decryptCipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
    }

    fun encrypt(input: String): String {
        return try {
            String(Base64.encodeBase64(encryptCipher.doFinal(input.toByteArray())))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun encrypt(input: ByteArray): String {
        return try {
            String(Base64.encodeBase64(encryptCipher.doFinal(input)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun encryptRaw(input: ByteArray): String {
        return try {
            // Unlike the other encrypt overloads, this one turns the ciphertext bytes straight
            // into a String without Base64.
            String(encryptCipher.doFinal(input))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun decrypt(input: String): String {
        return try {
            String(decryptCipher.doFinal(Base64.decodeBase64(input.toByteArray())))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    companion object {
        val KEY = "YOUR_AES_KEY_16B"
    }
}
