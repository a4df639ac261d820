/*
 * Holds Kcp settings: an address, an enable flag, and data and parity shard counts.
 */
package com.fenlabex.common.repo.model

data class Kcp(
    val addr: String,
    val dataShards: Int,
    val enable: Boolean,
    val parityShards: Int
)
