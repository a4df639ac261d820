package com.github.kr328.clash.service.sideload

import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.GZIPInputStream

/**
 * Reads a downloaded GeoIP database; a gzip-packed file is unpacked. Throws when the file is
 * missing or empty.
 */
fun readGeoipDatabaseFromFile(context: Context, file: File): ByteArray {
    if (!file.isFile || file.length() == 0L) throw FileNotFoundException("geoip database ${file.name}")
    val bytes = file.readBytes()
    val gzip = bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
    return if (gzip) GZIPInputStream(bytes.inputStream()).use { it.readBytes() } else bytes
}
