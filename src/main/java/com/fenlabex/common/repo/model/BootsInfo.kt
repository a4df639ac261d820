/*
 * Holds connection settings; every constructor argument except proto must be passed, and all but
 * password, port, server and proto may be null.
 */
package com.fenlabex.common.repo.model

/**
 * Fields declared var, such as server, proxyIP and ssl, can be reassigned after construction.
 */
data class BootsInfo(
    var proto: String = "",
    var password: String,
    var port: Int,
    var server: String,
    var proxyIP: String?,
    val method: String?,
    val enableMpx: Boolean?,
    val host: String?,
    val url: String?,
    val username: String?,
    val encrypt: Int?,
    val gateway: String?,
    val headerKey: String?,
    val kcp: Kcp?,
    val mTU: Int?,
    val net: String?,
    val token: String?,
    var gtsInJson: String?,
    var ssl: Ssl?,
    var mux: Mux?,
    var websocket: Websocket?,
    var trojanInJson: String?
)
