/*
 * Minimal model that wraps one non-null string data field.
 */
package com.fenlabex.common.network.model

data class TestResult(
    val data: String
)
