package com.fenlabex.common.repo.model

/**
 * The ws-opts of a proxy entry: the WebSocket path and the headers (Host) to send.
 */
data class WsOpts(
    val path: String? = null,
    val headers: Headers? = null
)
