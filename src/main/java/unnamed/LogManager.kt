package unnamed

import android.content.Context
import com.fenlabex.common.log.LogUploadManager
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's file log: one log file a day under files/log/<oss|other>, zipped beside it for upload through
 * LogUploadManager. The oss set is the one uploaded for the background app (the proxy service), which runs in the
 * app's process here: the app's lines (write) go there.
 */
class LogManager(private val context: Context) {
    private var writer: FileWriter? = null

    private fun logDir(isOss: Boolean) = File(context.filesDir, "log/" + if (isOss) "oss" else "other").apply { mkdirs() }

    private fun zipDir(isOss: Boolean) = File(logDir(isOss), "zip").apply { mkdirs() }

    @Synchronized
    fun write(line: String) {
        val out = writer ?: FileWriter(File(logDir(true), SimpleDateFormat("yyyy_MM_dd", Locale.US).format(Date()) + ".log"), true)
            .also { writer = it }
        out.write(line + "\n")
    }

    @Synchronized
    fun flush() {
        writer?.flush()
    }

    @Synchronized
    fun close() {
        writer?.close()
        writer = null
    }

    fun getLogFileList(isOss: Boolean): List<File> = logDir(isOss).listFiles { f -> f.isFile && f.name.endsWith(".log") }?.toList().orEmpty()

    fun getZipFileList(isOss: Boolean): List<File> = zipDir(isOss).listFiles { f -> f.name.endsWith(".zip") }?.toList().orEmpty()

    /** Zips the log files of the app (or of the background app) under zipName and hands the zip to the uploader. */
    suspend fun uploadLogTask(
        isBackgroundApp: Boolean, uploadManager: LogUploadManager, callBack: LogUploadManager.UploadCallBack,
        zipName: String, isToast: Boolean,
    ) {
        flush()
        val zip = withContext(Dispatchers.IO) {
            File(zipDir(isBackgroundApp), zipName).also { zip ->
                ZipOutputStream(zip.outputStream()).use { out ->
                    for (log in getLogFileList(isBackgroundApp)) {
                        out.putNextEntry(ZipEntry(log.name))
                        log.inputStream().use { it.copyTo(out) }
                        out.closeEntry()
                    }
                }
            }
        }
        uploadManager.startUpload(zipName, zip.path, callBack, isToast)
    }
}
