/*
 * Pairs an address string with a rule string, neither of them nullable.
 */
package com.fenlabex.common.repo.model

data class UiImg(
    val address: String,
    val rule: String
)
