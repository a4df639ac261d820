/*
 * Integer codes for ad errors detected locally.
 */
package com.example.fob_ads_lib

object LocalAdError {
    // 声明一个常量，表示未知错误
    const val UNKNOWN_ERROR = 0
    // 声明一个常量，表示无填充错误
    const val NO_FILL_ERROR = 1
}
