/*
 * Defines a second object of compile-time string keys for tracing data, face-recognition and
 * guide-dialog counters, question clicks and ad source. It is kept apart from Key but draws on the
 * same pool of stored key strings.
 */
package com.fenlabex.common.preferences

object KeyAT {
    const val tracingUserId = "tracingUserId"
    const val tracingRouterInfo = "tracingRouterInfo"
    const val tracingJumpUrl = "tracingJumpUrl"


    /** 识别人脸相关 */
    // 进行几次该识别了
    const val authFaceSettingNumber = "authFaceSettingNumber"
    const val authFaceModeNumber = "authFaceModeNumber"

    // 是否是新用户
    const val is_new = "is_new"

    // 是否显示过数据
    const val isHadTracingData = "isHadTracingData"


    /** 问答相关 */
    const val quesitonClick = "quesitonClick"


    // 路由器引导弹窗（设置）
    const val routerGuideSetNumber = "routerGuideSetNumber"
    // 路由器引导弹窗（购买）
    const val routerGuideBuyNumber = "routerGuideBuyNumber"
    // 路由器引导弹窗（关闭）
    const val routerGuideCloseNumber = "routerGuideCloseNumber"
    
    // 设置页引导弹窗（关闭）
    const val settingGuideCloseNumber = "settingGuideCloseNumber"

    /** 广告相关 */
    const val tracingAdId = "tracingAdId"
    /**
     * tracingAdId and tracingAdPlatform are separate keys, so an ad id is stored apart from its
     * platform.
     */
    const val tracingAdPlatform = "tracingAdPlatform"
}
