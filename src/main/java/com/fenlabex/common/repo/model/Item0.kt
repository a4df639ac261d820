/*
 * Describes one popup with its ids, type, name, url and jump and receive configs; only pop_number
 * is a var, so it alone can change after construction.
 */
package com.fenlabex.common.repo.model

data class Item0(
    val id: Int,
    val jump_config: JumpConfig,
    var pop_number: Int,
    val pop_type: Int,
    val popup_name: String,
    val popup_no: String,
    val popup_url: String,
    val receive_config: ReceiveConfig
)
