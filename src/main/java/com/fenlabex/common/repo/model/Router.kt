/*
 * Router record with id, online flag, model, uuid and fenlabex_id.
 */
package com.fenlabex.common.repo.model

data class Router(
    val id: Int,
    val is_online: Boolean,
    val model: String,
    val fenlabex_id: Int,
    val uuid: String
)
