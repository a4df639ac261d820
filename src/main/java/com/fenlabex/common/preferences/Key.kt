/*
 * Defines, as compile-time string constants in one object, the key names for the preferences
 * package, grouped loosely by feature: lines and devices, login, Clash rules, proxied apps,
 * payments, ads, danmaku, hotspots and routers. Because each is a const val, its literal is
 * inlined into every caller, so a changed string reaches a caller only after that caller is
 * recompiled. Each value spells its identifier exactly, except REMOTE_CONFIG.
 */
package com.fenlabex.common.preferences

/**
 * Nothing here checks that values are unique. A new key must therefore use a string not already
 * taken in this object or in KeyAT, or both names would resolve to the same stored entry.
 */
object Key {

    const val cc = "cc"
    /**
     * The constants carry only names. Nothing here fixes the type or default of the value kept
     * under any key.
     */
    const val mode = "mode"
    const val tokenType = "tokenType"
    const val tranID = "tranID"
    const val userId = "userId"
    const val isVip = "isVip"
    const val isVipLast = "isVipLast"
    const val uuid = "uuid"
    const val deviceId = "deviceId"
    const val mac = "mac"
    const val selectedLineId = "selectedLineId"
    const val routerSelectedLineId = "routerSelectedLineId" // 显示的线路id
    const val lineName = "lineName"
    const val accessToken = "accessToken"
    const val geoipDatabaseMd5 = "geoipDatabaseMd5"
    const val geoipDownloadLink = "geoipDownloadLink"
    // 路由器使用的key
    const val routerUuid = "routerUuid"

    /** clash 相关key start **/
    const val clashRulesGlobal = "clashRulesGlobal"
    const val clashRulesSocial = "clashRulesSocial"
    const val clashRulesSmart = "clashRulesSmart"
    const val proxyRulesAppDirectGlobal = "proxyRulesAppDirectGlobal"
    const val proxyRulesAppDirect = "proxyRulesAppDirect"
    /**
     * This is a distinct string from proxyApps, proxyAppsV2 and the other proxy-app keys further
     * down, so a value kept under one is not visible through another.
     */
    const val proxyAppsGlobal = "proxyAppsGlobal"
    /** clash 相关key end**/


    const val currentDialogShowTime = "currentDialogShowTime"


    const val username = "username"
    const val phone = "phone" //手机号登录

    const val email = "email" //邮箱登录
    const val password = "password"
    const val isDeviceLogin = "isDeviceLogin"
    const val logLevel = "logLevel"
    const val localVersion = "localVersion"
    const val language = "language"

    const val isFirstInstall = "isFirstInstall"

    const val selectedInfo = "selectedInfo"

    const val isAgreePrivacy = "isAgreePrivacy"
    const val isFirstIntoHome = "isFirstIntoHome"
    const val isProxyApps = "isProxyApps"


    const val isOpenLogoutFunc = "isOpenLogoutFunc"
    const val disableProxyApps = "disableProxyApps"
    const val oldVersionProxyApps = "oldVersionProxyApps"

    const val hasShowCustomDialogConfig = "hasShowCustomDialogConfig"
    const val installAppList = "installAppList"
    const val isFirstGetInstallApp = "isFirstGetInstallApp"

    const val payCache = "payCache"


    const val googleSubscriptionStatus = "googleSubscriptionStatus"
    const val huaweiSubscriptionStatus = "huaweiSubscriptionStatus"
    /**
     * The value copies the identifier's spelling letter for letter. Correcting the string, rather
     * than only the identifier, produces a different key.
     */
    const val inappPurcharsesPendingList = "inappPurcharsesPendingList"

    const val recentSelectedLineIdList = "recentSelectedLineIdList"

    const val appDomainList = "appDomainList"
    const val domainIndex = "domainIndex"
    const val domainCheckFinishTime = "domainCheckFinishTime"

    const val adsConfig = "adsConfig"
    const val showedGifts = "showedGifts"

    // 是否需要验证线路延迟之后直接连接或者 直接断开操作
    const val isNeedAutoConnectOrDisconnect = "isNeedAutoConnectOrDisconnect"
    // 是否需要检查预加载背景图资源
    const val isNeedCheckInitBackgroundDelay = "isNeedCheckInitBackgroundDelay"
    // tv端是否第一次进入app
    const val isTvFirstLaunch = "isTvFirstLaunch"

    const val questionTipStartTime = "questionTipStartTime"
    const val questionTipCheckTimeStartTime="questionTipCheckTimeStartTime"
    const val questionTipConnectOrDisconnectCount = "questionTipConnectOrDisconnectCount"

    //视频弹幕开关
    const val isOpenBarrage= "isOpenBarrage"
    const val barrageNumber= "barrageNumber"
    /**
     * It is spelled danmuku, unlike the barrage keys beside it. The stored name is exactly this
     * spelling, so lookups should go through the constant and not a retyped literal.
     */
    const val danmukuSpeed = "danmukuSpeed"


    const val proxyApps = "proxyApps"
    /**
     * This is a separate string from proxyApps, so anything kept under proxyApps stays there
     * unless something copies it across.
     */
    const val proxyAppsV2 = "proxyAppsV2"
    const val proxyAppsNotInSelected = "proxyAppsNotInSelected"
    const val proxyAppsUnSelected = "proxyAppsUnSelected"
    const val appBlacklist = "appBlacklist"
    const val credentials = "credentials"
    const val credentialsSts = "credentialsSts"

    const val adClickCount = "adClickCount"
    const val adFirstClickTime = "adFirstClickTime"
    const val adIsFirstClick = "adIsFirstClick"

    const val adMaxClick = "adMaxClick"
    const val adCountdownTime = "adCountdownTime"
    
    const val wxAppId = "wxAppId"
    
    const val canSkip = "canSkip"

    // 支持UDP转发
    const val isSupportUDP = "isSupportUDP"

    const val directList = "directList"


    // 系统app显示设置
    const val isShowSystemApp = "isShowSystemApp"
    // 社交模式开关入口显示设置
    const val isShowSocialMode = "isShowSocialMode"

    // social connect config
    const val connectBaseConfigAuto = "connectBaseConfigAuto"
    const val connectBaseConfigSelect = "connectBaseConfigSelect"
    const val keyConnectionInfo = "keyConnectionInfo"


    const val currentClashGroupName = "currentClashGroupName"

    // 是否使用华为支付
    const val isUseHuaweiPay = "isUseHuaweiPay"

    // 是否启用数币支付
    const val isDbPayEnabled = "isDbPayEnabled"

    const val selectedHotSpotCategoriesIdList = "selectedHotSpotCategoriesIdList"
    const val isClickHotSpot = "isClickHotSpot"
    const val checkToProxyUrl = "checkToProxyUrl"

    const val processNameConfig = "processNameConfig"

    const val amapApiKey = "amapApiKey"
    const val tomorrowZeroTimestamp = "tomorrowZeroTimestamp" // 明天零点时间戳
    // rules规则测试
    const val proxyRuleForTest = "proxyRuleForTest"
    // 能否用 ignore process
    const val isUseProcessRule = "isUseProcessRule"
    const val openTabMenu = "openTabMenu"

    /** 热点相关 */
    const val hotSpotUrl = "hotSpotUrl"
    const val hotSpotUrlTest = "hotSpotUrlTest"
    const val hotSpotH5LoadLimitTime= "hotSpotH5LoadLimitTime"
    // 不能再显示弹窗的id
    const val notShowPouDialogID = "notShowPouDialogID"

    // 启用鉴权位置sdk
    const val useLocationSdk = "useLocationSdk"
    /**
     * Unlike every other entry, the identifier is upper snake case and the value, remote_config,
     * differs from it. When tracing stored data, search by that string rather than by the constant
     * name.
     */
    const val REMOTE_CONFIG = "remote_config"
    const val bilibiliConnectionCheckUrl = "bilibiliConnectionCheckUrl"

    /**
     * isOpenRouter sits apart from routerUuid and routerSelectedLineId but shares their router
     * theme. Each is still its own independent key.
     */
    const val isOpenRouter = "isOpenRouter"

}
