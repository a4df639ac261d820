package com.fenlabex.common.utils

import java.io.File
import java.security.MessageDigest

/** The MD5 of the file's bytes as 32 lower-case hex digits; the file is read in chunks. */
fun File.getChecksumMd5(): String {
    val digest = MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) break
            digest.update(buffer, 0, read)
        }
    }
    return digest.digest().joinToString("") { String.format("%02x", it) }
}
