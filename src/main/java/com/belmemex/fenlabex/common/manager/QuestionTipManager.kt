/*
 * Fires a tip callback when check is called too often within a three-minute window. AppPreferences
 * keeps both the window start and the call count across runs.
 */
package com.belmemex.fenlabex.common.manager

import com.fenlabex.common.preferences.AppPreferences
import timber.log.Timber

class QuestionTipManager(val appPreferences: AppPreferences) {

    fun check(tipCb: () -> Unit) {
        Timber.d("start check --->")

        // A stored start of 0 means no window is open yet, so the first call opens one now.
        var startTime = appPreferences.questionTipCheckTimeStartTime
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
            appPreferences.questionTipCheckTimeStartTime = startTime
        }

        when {
            (System.currentTimeMillis() - startTime) < (3 * 60 * 1000) -> {
                Timber.d("time in count " + appPreferences.questionTipConnectOrDisconnectCount)

                if (appPreferences.questionTipConnectOrDisconnectCount > 3) {
                    appPreferences.questionTipConnectOrDisconnectCount = 0
                    appPreferences.questionTipCheckTimeStartTime = System.currentTimeMillis()
                    tipCb()
                    Timber.d("call back and reset")
                }
            }
            else -> {
                Timber.d("time in out")

                appPreferences.questionTipConnectOrDisconnectCount = 0
                appPreferences.questionTipCheckTimeStartTime = System.currentTimeMillis()

                Timber.d("init reset")
            }
        }

        // Runs after either branch, so after a reset the current call counts as the first of a
        // fresh window. Starting from a count of 0, the fifth call inside the window sees 4 > 3
        // and fires the tip.
        appPreferences.questionTipConnectOrDisconnectCount += 1
    }


}
