/*
 * Starts and stops the clash core service for the lines layer. Starting first stores the selected
 * line's name, or an empty name when none is selected. Stopping halts the service, then ends the
 * line session through LinesManager.disconnect.
 */
package com.fenlabex.proxy.lines

import android.content.Context
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.proxy.clash.util.startClashServiceNew
import com.fenlabex.proxy.clash.util.stopClashService

class ClashCoreServiceHelper(
    val context: Context,
    val linesManager: LinesManager,
    val appPreferences: AppPreferences
) : CoreServiceHelper {
    override fun startCoreService() {
        appPreferences.setLineName(linesManager.getCurrentSelectedLine()?.name ?: "")
        startClashServiceNew(context)
    }

    override fun stopCoreService() {
        stopClashService(context)
        linesManager.disconnect()
    }
}
