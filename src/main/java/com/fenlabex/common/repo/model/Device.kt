package com.fenlabex.common.repo.model

/**
 * One logged-in device of the account. active_at is a Unix time in seconds or milliseconds; mac
 * identifies the current machine and session is what a logout of that device sends.
 */
data class Device(
    val model: String,
    val device: String,
    val active_at: Long,
    val mac: String,
    val session: String
)
