package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.preferences.AppPreferences

/** The "wz" location source (the com.tallano WZ SDK, which is not in this build; see DeviceLocationManager). */
class WZLocationManager(
    context: Context,
    val appPreferences: AppPreferences,
    locationTrackingManager: LocationTrackingManager
) : DeviceLocationManager(context, locationTrackingManager) {
    override val sdkName: String = "wz"
}
