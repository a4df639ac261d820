/*
 * Builds intent action names prefixed with the app package name, plus one extra key.
 */
package com.fenlabex.common

object Action{

    /**
     * The action strings are computed once, when Action is first accessed, so
     * AppCommonConfig.packageName must already hold its value by then.
     */
    val ACTION_START_HOME = AppCommonConfig.packageName + ".intent.action.START_HOME"

    val ACTION_START_HOME_AUTO_DEAL_CONNECT = AppCommonConfig.packageName + ".intent.action.ACTION_START_HOME_AUTO_DEAL_CONNECT"

    object Key{
        const val IS_CONNECT = "is_connect"
    }
}
