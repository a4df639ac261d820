/*
 * Keeps the core's time zone in line with the system's through one report loop.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.Intent
import com.github.kr328.clash.core.Clash
import java.util.TimeZone

/** Tells the core the time zone at start and on every change. */
class TimeZoneModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        val timeZones = receiveBroadcast(requireSelf = false) {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        while (true) {
            val timeZone = TimeZone.getDefault()
            // rawOffset is in ms and excludes daylight saving; dividing by 1000 gives seconds,
            // e.g. UTC+8 is 28,800,000 ms, sent as 28800.
            Clash.notifyTimeZoneChanged(timeZone.id, timeZone.rawOffset / 1000)
            timeZones.receive()
        }
    }
}
