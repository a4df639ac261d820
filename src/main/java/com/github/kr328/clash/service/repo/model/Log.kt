package com.github.kr328.clash.service.repo.model

/**
 * One log entry: a list of Kv values and an integer timestamp.
 */
data class Log(
    val kv: List<Kv>,
    val timestamp: Int
)
