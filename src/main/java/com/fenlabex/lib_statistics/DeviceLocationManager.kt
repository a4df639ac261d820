package com.fenlabex.lib_statistics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * The common part of the location managers: the vendor location SDKs (AMap, Tencent map, WZ) are not in this
 * build, so each manager answers from the device's android.location.LocationManager (the newest last-known fix
 * of its providers), or (null, null) without a location permission or a fix. Each answer is logged through
 * LocationTrackingManager under the manager's SDK name.
 */
abstract class DeviceLocationManager(
    val context: Context,
    val locationTrackingManager: LocationTrackingManager
) : LocationManager {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest last-known fix of the device's providers, or null. */
    @Suppress("MissingPermission")
    fun lastKnownLocation(): Location? {
        if (!hasLocationPermission()) return null
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager ?: return null
        return runCatching {
            lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }

    override fun getLocation(callback: (latitude: Double?, longitude: Double?) -> Unit) {
        val location = lastKnownLocation()
        locationTrackingManager.trackEvent("location_sdk", sdkName)
        locationTrackingManager.trackEvent(
            "location_result",
            if (location != null) "success" else if (hasLocationPermission()) "no_location" else "no_permission"
        )
        Timber.tag("testAllowGPS").d("$sdkName location: ${location?.latitude},${location?.longitude}")
        mainHandler.post { callback(location?.latitude, location?.longitude) }
    }
}
