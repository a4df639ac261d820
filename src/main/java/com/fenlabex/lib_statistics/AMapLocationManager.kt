package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.preferences.AppPreferences

/** The "amap" location source (AMap SDK on the device builds; here the device's own location, see DeviceLocationManager). */
class AMapLocationManager(
    context: Context,
    val appPreferences: AppPreferences,
    locationTrackingManager: LocationTrackingManager
) : DeviceLocationManager(context, locationTrackingManager) {
    override val sdkName: String = "amap"
}
