/*
 * Groups an enabled flag with integer concurrency and idle timeout values.
 */
package com.fenlabex.common.repo.model

data class Mux(
    val concurrency: Int,
    val enabled: Boolean,
    val idleTimeout: Int
)
