/*
 * Pairs the string popup_no with the integer has_pop_number; it holds no logic.
 */
package com.fenlabex.common.repo.model

data class HasShowCustomDialogConfig(
    val has_pop_number: Int,
    val popup_no: String
)
