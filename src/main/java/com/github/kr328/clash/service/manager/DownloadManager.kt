/*
 * Downloads a URL into a file in the background and reports the outcome through a callback.
 * download first streams the response body into a temporary file in the app's files directory.
 * Only after the whole body is read and the HTTP status is successful does it rename that file
 * onto destFile, inside a lock on the manager. The callback is then invoked with the outcome. All
 * downloads share one OkHttpClient built once from commonOkHttpClient.
 */
package com.github.kr328.clash.service.manager

import android.content.Context
import com.github.kr328.clash.service.ConfigFile
import com.fenlabex.common.preferences.AppPreferences
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class DownloadManager(val context: Context, val appPreferences: AppPreferences) {

    val okHttpClient = commonOkHttpClient().build()

    /**
     * Connect times out after 10 s, and reads and writes after 15 s each.
     */
    private fun commonOkHttpClient(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        return builder
    }

    fun download(url:String, destFile: File, progressCb:((downloaded:Boolean, file:File)->Unit)) {
        // The temporary path depends only on ConfigFile.REMOTE_GEOIP_FILE_NAME, not on url or
        // destFile.
        val tmpFile = File(context.filesDir,   "tmp_" + ConfigFile.REMOTE_GEOIP_FILE_NAME)
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
        try {
            val request = Request.Builder()
                .url(url)
                .build()
            // The request is asynchronous, so download returns before any bytes arrive. On a
            // network failure onFailure only logs, and progressCb is not called.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.d(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        val data = ByteArray(1024 * 2)
                        var fileOutPutStream: FileOutputStream =
                            FileOutputStream(tmpFile)
                        val body = response.body
                        // With a null body no file is written and progressCb is not called.
                        if (body != null) {
                            body.contentLength()
                            body.byteStream()?.let { input ->
                                var readLength = 0
                                var downloadComplete = false
                                try {
                                    do {
                                        readLength = input.read(data, 0, data.size)
                                        if (readLength == -1) {
                                            Timber.d("Download complete")
                                            // An error response is still streamed into the
                                            // temporary file, but it reports false. For example, a
                                            // 404 page is written to tmp, downloadComplete is
                                            // false, there is no rename, and the callback gets
                                            // (false, destFile).
                                            downloadComplete = response.isSuccessful
                                            break
                                        } else {
                                            fileOutPutStream.write(data, 0, readLength)
                                        }

                                    } while (true)
                                } catch (e: Exception) {
                                    // A read or write exception leaves downloadComplete false, so
                                    // the finally block reports a failure.
                                    Timber.d(e)
                                } finally {
                                    input.close()
                                    fileOutPutStream.close()
                                    if (downloadComplete) {
                                        synchronized(this@DownloadManager) {
                                            tmpFile.renameTo(destFile)
                                        }
                                    }
                                    // The callback always receives destFile, whether or not the
                                    // rename happened.
                                    progressCb.invoke(downloadComplete, destFile)
                                }
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
