/*
 * Runs one feedback log upload end to end. Text written through logi and LogManager.write is
 * zipped and handed to LogUploadManager, and the test expects a copy of the zip under filesDir/oss
 * in the bucket's folder, followed by the zips and log files being cleared. The API URL points at
 * an unreachable port and OSS credentials are preset, so the test waits for the OSS client to
 * initialise, records the upload callbacks, reads the zip while it exists, then waits for the log
 * file list to empty.
 */
package unnamed

import android.os.Looper
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.LogUploadManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Credentials
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class LogManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
    }

    // The job: the app's log file is zipped and uploaded through LogUploadManager to the OSS stand-in's bucket.
    @Test
    fun logFilesAreZippedAndUploaded() {
        // Set before ApiServiceImp is built below.
        System.setProperty(DomainProvider.API_URL_PROPERTY, "http://127.0.0.1:9")
        val preferences = AppPreferences(context)
        // Points the shared preferences global at the same instance the repository and upload
        // manager get.
        AppCommonConfig.appPreferences = preferences
        // unexpired OSS credentials, so no STS request is made
        preferences.credentials = Credentials("id", "secret", "2999-01-01T00:00:00Z", "token")
        val systemRepository = SystemRepository(context, ApiServiceImp(context, preferences, true).getApiService(),
            AppCache(preferences), preferences)
        val logManager = LogManager(context)
        // One line goes through the logi helper and one straight through write; only the second is
        // checked in the zip.
        logi("LogManagerTest", "written through Timber")
        logManager.write("connect start line=Tokyo")
        val upload = LogUploadManager(systemRepository, preferences, logManager, context, MainScope())
        upload.init()
        val deadline = System.currentTimeMillis() + 5_000
        // init() completes on another thread, so this polls for up to 5 seconds; comparing with !=
        // true also keeps waiting while ossService is still null.
        while (upload.ossService?.isInited != true && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val events = mutableListOf<String>()
        val callBack = object : LogUploadManager.UploadCallBack {
            override fun uploadStart() { events.add("start") }
            // Progress is not recorded, so the events list holds only start, success and fail
            // entries.
            override fun uploadProgress(progress: Int) {}
            override fun uploadSuccess() { events.add("success") }
            override fun uploadFail(code: Int) { events.add("fail $code") }
        }
        // the bucket copy is checked as the upload reports success (the zips are cleared afterwards)
        val bucket = File(context.filesDir, "oss/fenlabex-client-internal-log/feedback_1.zip")
        var entries: List<String> = emptyList()
        // runBlocking waits for uploadLogTask itself, but the callbacks may still come later
        // through the main looper, hence the loop below.
        runBlocking { logManager.uploadLogTask(true, upload, callBack, "feedback_1.zip", false) }
        // Stops on success or on any fail callback, or 5 seconds after the first deadline.
        while (!events.contains("success") && !events.any { it.startsWith("fail") } && System.currentTimeMillis() < deadline + 5_000) {
            // The zip is read as soon as it is a file, and only once, because clearing may delete
            // it; runCatching gives an empty list while it is still being written, so the next
            // pass tries again.
            if (bucket.isFile && entries.isEmpty()) entries = runCatching { ZipFile(bucket).use { z -> z.entries().toList().map { it.name } } }.getOrDefault(emptyList())
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly start then success: a fail code or an extra callback fails here.
        assertEquals(listOf("start", "success"), events)
        assertTrue(bucket.isFile)
        // If the loop never caught the zip, it is read now from the bucket copy, which is still
        // present.
        if (entries.isEmpty()) entries = ZipFile(bucket).use { z -> z.entries().toList().map { it.name } }
        // The zip must hold exactly one entry, a .log file.
        assertTrue(entries.toString(), entries.single().endsWith(".log"))
        // The first entry's text must contain the line given to write().
        val text = ZipFile(bucket).use { z -> z.getInputStream(z.entries().nextElement()).reader().readText() }
        assertTrue(text, text.contains("line=Tokyo"))
        // after the upload the zips and log files are cleared, so the next one starts fresh
        val until = System.currentTimeMillis() + 5_000
        // Clearing may finish after the success callback, so this polls for up to 5 seconds until
        // the log file list is empty.
        while (logManager.getLogFileList(true).isNotEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(logManager.getLogFileList(true).isEmpty())
    }
}
