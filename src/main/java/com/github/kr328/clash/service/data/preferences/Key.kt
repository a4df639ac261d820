/*
 * Holds the string names under which AppPreferences stores each value. Changing a constant's text
 * moves where that value is read and written, so data saved under the old name is no longer found.
 */
package com.github.kr328.clash.service.data.preferences

/**
 * 偏好设置的属性名称，方便统一管理
 */

object Key {
    /**
     * AppPreferences reads and writes the V2 names; the plain localRewardTime, httpSuccess and
     * clearRewardTime names are not referenced there, so anything stored under them stays
     * separate.
     */
    const val localRewardTime = "localRewardTime"
    const val httpSuccess = "httpSuccess"
    const val clearRewardTime = "clearRewardTime"
    const val clearRewardTimeV2 = "clearRewardTimeV2"
    const val userId = "userId"
    const val accessToken = "accessToken"
    const val tokenType = "tokenType"
    const val localRewardTimeV2 = "localRewardTimeV2"
    const val httpSuccessV2 = "httpSuccessV2"
    const val firstLocalRewardTime = "firstLocalRewardTime"
    const val proxyRulesAppDirect = "proxyRulesAppDirect"

    const val lineName = "lineName"
    const val deviceId = "deviceId"
    const val currentClashGroupName = "currentClashGroupName"
    const val countryCode = "countryCode"
    const val durationTimeForOv = "durationTimeForOv"
    const val isProxyApps = "isProxyApps"
    const val disableProxyApps = "disableProxyApps"
    const val proxyApps = "proxyApps"
    const val localIp = "localIp"
    const val serverId = "serverId"
    const val serverIp = "serverIp"
    const val protoConnected = "protoConnected"
    const val protoNameConnected = "protoNameConnected"
    const val bandwidth = "bandwidth"
    const val icmpLoss = "icmpLoss"
    const val icmpDelay = "icmpDelay"
    const val httpDuration = "httpDuration"
    const val dnsSuccess = "dnsSuccess"
    const val dnsDuration = "dnsDuration"
    /**
     * These log names, plus isNeedUploadConnectionInfo, have no matching property in
     * AppPreferences.
     */
    const val adProducerLog = "adProducerLog"
    const val adConsumerLog = "adConsumerLog"
    const val connectInfoLog = "connectInfoLog"
    const val connectionLog = "connectionLog"
    const val bandwidthLog = "bandwidthLog"
    const val isNeedUploadConnectionInfo = "isNeedUploadConnectionInfo"
}
