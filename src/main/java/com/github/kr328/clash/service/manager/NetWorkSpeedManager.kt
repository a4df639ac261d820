/*
 * Turns the cumulative per-uid byte counters into speeds by remembering the last reading between
 * calls.
 */
package com.github.kr328.clash.service.manager

import android.content.Context
import android.net.TrafficStats
import android.os.Process

/**
 * The app's traffic speed from TrafficStats: each sample() gives bytes per second up and down
 * since the previous sample (0 on the first one, or where the system reports no counters).
 */
class NetWorkSpeedManager(private val context: Context) {
    private var lastTx = -1L
    private var lastRx = -1L
    private var lastTime = 0L

    @Synchronized
    fun sample(now: Long = System.currentTimeMillis()): Pair<Long, Long> {
        val uid = Process.myUid()
        val tx = TrafficStats.getUidTxBytes(uid)
        val rx = TrafficStats.getUidRxBytes(uid)
        val elapsed = now - lastTime
        // lastTx below 0 means no earlier sample, a negative counter means none is reported, and a
        // zero gap can't be divided by. A counter that went back gives 0; e.g. 3,000 bytes over
        // 1,500 ms gives 3000*1000/1500 = 2000 B/s.
        val result = if (lastTx < 0 || tx < 0 || rx < 0 || elapsed <= 0) {
            0L to 0L
        } else {
            ((tx - lastTx).coerceAtLeast(0) * 1000 / elapsed) to ((rx - lastRx).coerceAtLeast(0) * 1000 / elapsed)
        }
        lastTx = tx
        lastRx = rx
        lastTime = now
        return result
    }

    companion object {
        /** "512 B/s", "1.5 KB/s", "2.0 MB/s". */
        fun format(bytesPerSecond: Long): String = when {
            bytesPerSecond < 1024 -> "$bytesPerSecond B/s"
            // Example: 1536 gives 1536/1024 = 1.5, shown as 1.5 KB/s.
            bytesPerSecond < 1024 * 1024 -> String.format("%.1f KB/s", bytesPerSecond / 1024.0)
            else -> String.format("%.1f MB/s", bytesPerSecond / 1024.0 / 1024.0)
        }
    }
}
