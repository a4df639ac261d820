/*
 * Data class holding one Boolean flag that defaults to false.
 */
package com.fenlabex.common.event

data class UpdateAccountTopUI(
    val isNeedRefreshAccountTopUI: Boolean = false
)
