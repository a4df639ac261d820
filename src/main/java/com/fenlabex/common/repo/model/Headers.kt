/*
 * Holds a single nullable Host value, so callers must handle its absence.
 */
package com.fenlabex.common.repo.model

data class Headers(
    val Host: String?
)
