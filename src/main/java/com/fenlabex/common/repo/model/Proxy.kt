/*
 * Describes one proxy entry in which name, server and port are required, while every other field
 * is nullable and defaults to null.
 */
package com.fenlabex.common.repo.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the hyphenated JSON keys ws-path, skip-cert-verify and ws-opts onto the
 * underscore-named properties.
 */
data class Proxy(
    val alterId: Int? = null,
    val cipher: String? = null,
    val name : String,
    val network: String? = null,
    val port : Int,
    val server : String,
    val tls: Boolean? = null,
    val type : String? = null,
    val uuid: String? = null,
    val password: String? = null,
    val udp: Boolean? = null,
    @SerializedName("ws-path")
    val ws_path: String? = null,
    val sni: String? = null,
    @SerializedName("skip-cert-verify")
    val skip_cert_verify: Boolean? = null,
    @SerializedName("ws-opts")
    val ws_opts: WsOpts? = null
)
