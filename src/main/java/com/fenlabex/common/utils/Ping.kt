/*
 * Measures round-trip delay to each line's host by running the system ping binary, in parallel.
 * startPing starts one IO coroutine per line. Each one pings and sends a delay-line pair into an
 * unbuffered channel. A single consumer coroutine drains that channel, so the callback runs one
 * result at a time in the caller's context. Once every ping finishes, the channel is closed, which
 * ends the consumer loop and lets coroutineScope return.
 */
package com.fenlabex.common.utils

import com.fenlabex.common.repo.model.Line
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun ping(target: String): String? {
    // A leading "-" would make the target parse as a ping option, so such targets are refused, as
    // are empty ones.
    if (target.isEmpty() || target.startsWith("-")) return null
    val runtime = Runtime.getRuntime()// 获取当前运行环境，来执行ping，相当于windows的cmd
    var process: Process? = null
    var delay: String? = null
    try {
        process =
            runtime.exec(arrayOf("/system/bin/ping", "-c", "4", target))
        val bufReader = BufferedReader(
            InputStreamReader(process.inputStream)
        )
        delay = bufReader.use {
            var line: String? = null
            var avg: String? = null
            while (bufReader.readLine().also { line = it } != null) {
                Timber.tag("testPing1").d(line)
                if (line!!.contains("avg")) {
                    // For a summary line such as "rtt min/avg/max/mdev = 10.1/23.456/30.2/5.0 ms",
                    // the first "/" at or after index 20 is at 27. The substring then yields "23",
                    // the whole-millisecond part of the average.
                    var i = line!!.indexOf("/", 20)// 日志中第一个"/"出现的位置大致在20位之后，所以为了效率，直接从20位之后开始查找
                    avg = line!!.substring(
                        i + 1,
                        line!!.indexOf(".", i)
                    )// 从当前"/"出现的位置，加1，作为平均值的开始位置，查找到它的"."出现的位置，就是平均值了
                    break
                }
            }
            avg
        }
    } catch (e: Exception) { // 捕捉异常
        Timber.tag("testPing1").d(e.toString())
        Timber.d(e.toString())
    }
    return delay
}

const val PING_EMPTY_PLACE_HOLDER = "--"
suspend fun startPing(
    lines: List<Line>,
    updateCallback: (result: Pair<String, Line>, isFinished: Boolean) -> Unit
) = coroutineScope {
    val channel = Channel<Pair<String, Line>>()
    launch {
        var count = 0
        for (result in channel) {
            // The finished flag is true only for the last of lines.size results; an empty list
            // never invokes the callback.
            count++
            updateCallback.invoke(result, count == lines.size)
        }
    }
    lines.map { line ->
        async(Dispatchers.IO) {
            // Prefers iPAddr and falls back to https_host; an empty result is rejected by ping and
            // becomes the placeholder.
            val address = if (line.iPAddr.isNullOrEmpty()) {
                line.https_host ?: ""
            } else {
                line.iPAddr ?: ""
            }
            val delay = ping(address) ?: PING_EMPTY_PLACE_HOLDER
            channel.send(delay to line)
            delay
        }
    }.awaitAll()
    // Closing the channel ends the consumer's for loop once all results have been delivered.
    val closed = channel.close()
    Timber.d("channel closed: $closed")

}
