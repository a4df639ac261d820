/*
 * Holds access credentials with an expiration; SerializedName maps each property to its
 * capitalized JSON key, such as AccessKeyId.
 */
package com.fenlabex.common.repo.model

import com.google.gson.annotations.SerializedName

data class Credentials(
    @SerializedName("AccessKeyId") val accessKeyId : String,
    @SerializedName("AccessKeySecret") val accessKeySecret : String,
    @SerializedName("Expiration") val expiration : String,
    @SerializedName("SecurityToken") val securityToken : String
)
