/*
 * Immutable Gson model of an error payload: a numeric code, a status, an error message, and an
 * optional list of errors.
 */
package com.github.kr328.clash.service.network.model

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("code")
    val code : Int,
    @SerializedName("status")
    val status : String,
    @SerializedName("error")
    val error : String,
    @SerializedName("errors")
    val errors : List<String>? = null
)
