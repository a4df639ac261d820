package com.fenlabex.common.repo.model

/**
 * The websocket section of a client config in JSON; nothing reads it, every field is nullable.
 */
data class InJsonWebsocket(
    val enabled: Boolean? = null,
    val host: String? = null,
    val path: String? = null
)
