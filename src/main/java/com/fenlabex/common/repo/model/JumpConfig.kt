/*
 * Pairs an integer jump_type with the jump_url string it goes with.
 */
package com.fenlabex.common.repo.model

data class JumpConfig(
    val jump_type: Int,
    val jump_url: String
)
