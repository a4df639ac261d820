package com.fenlabex.common.repo.model

/**
 * WebSocket transport of a Trojan or GTS line, beside Mux and Ssl. Nothing reads it; every field
 * is nullable so a partial section parses.
 */
data class Websocket(
    val enabled: Boolean? = null,
    val host: String? = null,
    val path: String? = null
)
