/*
 * Remote connection settings: address, port, run type and a password list, with optional mux, ssl
 * and websocket sections that may each be null.
 */
package com.fenlabex.common.repo.model

data class RemoteConnectConfig(
    val mux: InJsonMux?,
    val password: List<String>,
    val remote_addr: String,
    val remote_port: Int,
    val run_type: String,
    val ssl: InJsonSsl?,
    val websocket: InJsonWebsocket?
)
