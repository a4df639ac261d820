/*
 * Holds one server's connection settings: server address, port, cipher method and password.
 */
package com.fenlabex.common.repo.model

data class SSConf(
    val method: String,
    val password: String,
    val port: Int,
    val server: String
)
