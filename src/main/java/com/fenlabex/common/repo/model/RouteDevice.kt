/*
 * Device entry whose IP, ban flag and mac can be reassigned.
 */
package com.fenlabex.common.repo.model

data class RouteDevice(
    val deviceName: String,
    var deviceIp: String,
    var isBan: Boolean? = false,
    var mac:String? = null,
    val img:String? = null
)
