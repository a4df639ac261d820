package com.fenlabex.common.repo.model

/**
 * The ssl section of a client config in JSON; nothing reads it, every field is nullable.
 */
data class InJsonSsl(
    val sni: String? = null,
    val verify: Boolean? = null
)
