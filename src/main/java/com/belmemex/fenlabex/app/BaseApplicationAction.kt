/*
 * Runs the block on this object only when it is a BaseApplication.
 */
package com.belmemex.fenlabex.app

interface BaseApplicationAction {
    fun withAction(block: BaseApplication.() -> Unit) {
        if (this is BaseApplication) block(this)
    }
}
