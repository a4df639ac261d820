/*
 * Pairs an sni string with a verify flag; both are required.
 */
package com.fenlabex.common.repo.model

data class Ssl(
    val sni: String,
    val verify: Boolean
)
