package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The "tmap" location source (Tencent map SDK on the device builds; here the device's own location, see
 * DeviceLocationManager). The default choice when the server names no SDK.
 */
class TMapLocationManager(
    context: Context,
    val appPreferences: AppPreferences,
    locationTrackingManager: LocationTrackingManager,
    val mainScope: CoroutineScope
) : DeviceLocationManager(context, locationTrackingManager) {
    override val sdkName: String = "tmap"
}
