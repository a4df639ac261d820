/*
 * Holds one log entry: a list of key-value pairs and an integer timestamp.
 */
package com.fenlabex.common.repo.model

data class Log(
    val kv: List<Kv>,
    val timestamp: Int
)
