/*
 * Holds a reset token together with its integer exptime value.
 */
package com.fenlabex.common.repo.model

data class ResetToken(
    val exptime: Int,
    val token: String
)
