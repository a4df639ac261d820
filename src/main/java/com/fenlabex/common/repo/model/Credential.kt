/*
 * Wraps one string; the property is backticked because object is a Kotlin keyword.
 */
package com.fenlabex.common.repo.model

data class Credential(
    val `object`: String
)
