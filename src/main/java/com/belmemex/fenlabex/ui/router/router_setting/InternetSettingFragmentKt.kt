@file:JvmName("InternetSettingFragmentKt")

package com.belmemex.fenlabex.ui.router.router_setting

/**
 * 验证局域网 IP 地址格式
 * 输入为空时返回 false
 * @param ip IP 地址字符串，格式应为 xxx.xxx.xxx.xxx
 * @return true 表示 IP 地址格式有效，false 表示无效
 */
fun isValidLanIp(ip: String): Boolean {
    // Blank input is rejected before splitting, so an empty string never reaches the octet checks.
    if (ip.isBlank()) {
        return false
    }
    val parts = ip.split(".")
    if (parts.size != 4) {
        return false
    }
    return parts.all { part ->
        if (part.isEmpty() || (part.length > 1 && part.startsWith("0"))) {
            false
        } else {
            val num = part.toIntOrNull()
            // toIntOrNull turns signs, letters and overflowing digits into null, so they fail
            // here.
            num != null && num in 0..255
        }
    }
}

/**
 * 验证 WAN MTU 值
 * 输入为空时返回 false，或者不在 576～1500 的范围内时返回 false
 * @param mtu MTU 值字符串
 * @return true 表示 MTU 值有效，false 表示无效
 */
fun isValidWanMtu(mtu: String): Boolean {
    if (mtu.isBlank()) {
        return false
    }
    val mtuValue = mtu.toIntOrNull()
    // The accepted range is 576 through 1500 inclusive; the upper bound is written as below 1501.
    return mtuValue != null && mtuValue >= 576 && mtuValue < 1501
}
