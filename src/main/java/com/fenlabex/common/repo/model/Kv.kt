package com.fenlabex.common.repo.model

/**
 * One log field. value is var so a field already in a list can be updated in place.
 */
data class Kv(
    val key: String,
    var value: String
)
