/*
 * String keys for the four proxy routing modes: smart per-app, global, domestic and direct.
 */
package com.fenlabex.common

object ProxyMode {

    /**
     * 智能模式
     */
    const val smartApp = "smart_app"

    /**
     * 全局模式
     */
    const val global = "global"

    /**
     * 国内模式
     */
    const val social = "social"

    /**
     * 直连模式
     */
    const val fix = "fix"


}
