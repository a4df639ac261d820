/*
 * Connection settings: server, port and password, plus nested Mux, Ssl and Websocket objects.
 */
package com.fenlabex.common.repo.model

data class TrojanConf(
    val mux: Mux,
    val password: String,
    val port: Int,
    val server: String,
    val ssl: Ssl,
    val websocket: Websocket
)
