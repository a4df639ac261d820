/*
 * Holds server, port, method and password, plus host, URL, username and the enableMpx switch.
 */
package com.fenlabex.common.repo.model

data class SSWConf(
    val enableMpx: Boolean,
    val host: String,
    val method: String,
    val password: String,
    val port: Int,
    val server: String,
    val url: String,
    val username: String,
)
