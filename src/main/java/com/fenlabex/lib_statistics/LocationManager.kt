package com.fenlabex.lib_statistics

/**
 * A location source for the GPS check before a connect. getLocation answers once, on the main thread, with
 * (latitude, longitude), or (null, null) when no location is to be had (no permission, no fix, timeout).
 */
interface LocationManager {
    /** The name of the SDK behind it ("amap", "tmap", "wz"), as logged. */
    val sdkName: String

    fun getLocation(callback: (latitude: Double?, longitude: Double?) -> Unit)
}
