/*
 * Holds back_url, an integer duration list and a rights_no string.
 */
package com.fenlabex.common.repo.model

data class ReceiveConfig(
    val back_url: String,
    val duration: List<Int>,
    val rights_no: String
)
