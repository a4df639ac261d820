/*
 * File helpers: `createDirDirectory` creates a directory and any missing parents when it is
 * absent, and `md5` hashes a file's contents into an uppercase hex string.
 */
package com.tordevio.update.appupdate.util

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

class FileUtil {
    companion object {
        /**
         * 创建文件夹
         *
         * @param path
         */
        fun createDirDirectory(path: String) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        fun md5(file: File): String {
            try {
                val buffer = ByteArray(1024)
                var len: Int
                val digest = MessageDigest.getInstance("MD5")
                val fis = FileInputStream(file)
                // `read` returns -1 at end of file, and only the `len` bytes actually read go into
                // the digest.
                while (fis.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
                fis.close()
                // Signum 1 keeps the value non-negative, and `toString(16)` writes no leading
                // zeros, so a digest starting with a zero byte yields fewer than 32 digits.
                val bigInt = BigInteger(1, digest.digest())
                return bigInt.toString(16).uppercase(Locale.ROOT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
