/*
 * An Ad reports load results through these callbacks; AdManager wraps them so that onLoaded also
 * caches the ad.
 */
package com.example.fob_ads_lib

interface OnAdLoadListener {
    // 广告加载回调接口
    fun onLoaded(type:String,adType:String,priority:Int,ad: Any) // 定义一个方法，当广告加载完成时调用
    fun onLoadedForLog() // 定义一个方法，用于记录加载日志
    fun onClosed() // 定义一个方法，当广告关闭时调用
    fun onLoadedFailed(errorCode:String, errorInfo: ErrorInfo? = null) // 定义一个方法，当广告加载失败时调用
    fun onClicked() // 定义一个方法，当广告被点击时调用
}
