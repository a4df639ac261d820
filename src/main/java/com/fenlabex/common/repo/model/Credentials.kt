package com.fenlabex.common.repo.model

/**
 * All four fields are required strings and none of them defaults.
 */
data class Credentials(
    val AccessKeyId : String,
    val AccessKeySecret : String,
    val Expiration : String,
    val SecurityToken : String
)
