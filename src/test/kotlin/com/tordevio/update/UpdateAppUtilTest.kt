/*
 * Checks UpdateAppUtil's update dialog and its download-and-verify step against a MockWebServer
 * that serves a fixed 50,000-byte file. Each test gets its own server, a resumed Activity and the
 * file's MD5 as lower-case hex. showDialog queues the file, calls update() and returns the dialog
 * it opened. awaitText idles the main looper until the update button shows a given label, which is
 * how the tests see that a download has finished.
 */
package com.tordevio.update

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class UpdateAppUtilTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Byte i is i % 251, so the content is the same on every run and the digest below is fixed.
     */
    private val apk = ByteArray(50_000) { (it % 251).toByte() }
    /**
     * Each digest byte becomes two lower-case hex digits, giving a 32-character string.
     */
    private val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = server.shutdown()

    /**
     * Waits up to 10 seconds, idling the main looper so the button text the download sets is
     * applied.
     */
    private fun awaitText(button: Button, text: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (button.text.toString() != text && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(text, button.text.toString())
    }

    private fun showDialog(checksum: String, force: Boolean): Pair<UpdateAppUtil, AlertDialog> {
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val util = UpdateAppUtil()
        // "4.5.0" is expected in the title, "Faster lines" as the description, and "1060" is the
        // key apkFile later uses to find the downloaded file.
        util.update(activity, server.url("/fenlabex.apk").toString(), android.R.drawable.sym_def_app_icon, checksum,
            "4.5.0", "48.8MB", "Faster lines", "1060", force)
        // update() must have set the dialog by the time it returns; !! fails the test if it did
        // not.
        return util to util.dialog!!
    }

    // The job: the update dialog shows the new version, downloads the file and checks it before the installer.
    @Test
    fun updateDialogDownloadsAndChecksTheApk() {
        // The checksum is passed in upper case, so the check must ignore letter case, as
        // checksumRules also asserts.
        val (_, dialog) = showDialog(md5.uppercase(), force = false)
        assertTrue(dialog.isShowing)
        assertEquals("New version 4.5.0", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Faster lines", dialog.findViewById<TextView>(R.id.tv_description)!!.text.toString())
        // Not forced, so the close button is shown; the forced test below expects it gone.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ib_close)!!.visibility)
        val button = dialog.findViewById<Button>(R.id.btn_update)!!
        button.performClick()
        // the APK is verified; no FileProvider is declared in this build, so it stays for "Install"
        awaitText(button, "Install")
        val file = UpdateAppUtil.apkFile(activity, "1060")
        assertTrue(file.isFile)
        // The whole body must have been saved: 50,000 bytes.
        assertEquals(apk.size.toLong(), file.length())
        assertEquals("/fenlabex.apk", server.takeRequest().path)
    }

    @Test
    fun aFileThatFailsTheChecksumIsDeletedAndNeverInstalled() {
        // A well-formed digest that does not match the file, with force on.
        val (_, dialog) = showDialog("0123456789abcdef0123456789abcdef", force = true)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ib_close)!!.visibility)
        val button = dialog.findViewById<Button>(R.id.btn_update)!!
        button.performClick()
        awaitText(button, "Download failed, retry")
        assertFalse(UpdateAppUtil.apkFile(activity, "1060").exists())
        // Null means no activity was started, so no installer was launched.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun checksumRules() {
        val file = kotlin.io.path.createTempFile().toFile().apply { writeBytes(apk) }
        assertTrue(UpdateAppUtil.verify(file, md5))
        assertTrue(UpdateAppUtil.verify(file, md5.uppercase()))
        // An empty checksum must never match.
        assertFalse(UpdateAppUtil.verify(file, ""))
        assertFalse(UpdateAppUtil.verify(file, md5.reversed()))
        // A file that does not exist must fail verification.
        assertFalse(UpdateAppUtil.verify(java.io.File(file.path + ".missing"), md5))
        server.enqueue(MockResponse().setResponseCode(404))
        // A 404 reply must make download() return false.
        assertFalse(UpdateAppUtil().download(server.url("/gone.apk").toString(), file))
        // The file written at the top of this test existed before the call, so its absence shows
        // download() deletes its target on failure.
        assertFalse("a failed download leaves no file", file.exists())
    }
}
