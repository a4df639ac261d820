/*
 * Requests a hotspot fetch through the application cast to InitDataAction.
 */
package com.belmemex.fenlabex.app

class HotSpotRefresher(private val application: BaseApplication) {
    fun run() {
        val action = this.application as InitDataAction
        action.getHotSpot()
    }
}
