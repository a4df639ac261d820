package com.fenlabex.common.repo.model

/**
 * The mux section of a client config in JSON; nothing reads it, every field is nullable.
 */
data class InJsonMux(
    val enabled: Boolean? = null,
    val concurrency: Int? = null,
    val idle_timeout: Int? = null
)
