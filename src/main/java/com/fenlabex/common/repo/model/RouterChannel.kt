/*
 * Channel entry with a mutable selected flag and band fields defaulting to null.
 */
package com.fenlabex.common.repo.model

data class RouterChannel(
    val channelName: String,
    var selected: Boolean,
    val channel5G: Channel5G? = null, // 5G频道信息
    val channel24G: Channel24G? = null // 2.4G频道信息
)
