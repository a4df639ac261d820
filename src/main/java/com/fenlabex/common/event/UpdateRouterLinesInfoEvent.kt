/*
 * Data class pairing a plain Int status with an optional Line; the companion holds three status
 * codes, 0, 1 and 2.
 */
package com.fenlabex.common.event

import com.fenlabex.common.repo.model.Line

data class UpdateRouterLinesInfoEvent(val status:Int, val line: Line? = null){
    companion object {
        const val PING_RENDER = 0
        const val LOADING = 1
        const val STOP_LOADING = 2
    }
}
