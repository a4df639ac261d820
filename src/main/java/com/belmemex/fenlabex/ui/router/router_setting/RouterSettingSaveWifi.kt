/*
 * Has the cached Wi-Fi settings fragment save, then passes its success flag to the callback.
 */
package com.belmemex.fenlabex.ui.router.router_setting

/**
 * 保存WiFi信息，并回调保存结果
 * */
internal fun RouterSettingFragment.saveWifiInfoAndReport(isSaveSuccess: (boolean: Boolean) -> Unit) {
    (appCache.wifiSettingFragment as WifiSettingFragment).saveWifiInfo {
        isSaveSuccess.invoke(it)
    }
}
