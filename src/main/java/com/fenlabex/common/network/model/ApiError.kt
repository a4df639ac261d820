/*
 * Gson-mapped error body with a numeric code, status text, an error message and an optional list
 * of errors.
 */
package com.fenlabex.common.network.model

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("error") val error: String,
    @SerializedName("errors") val errors: List<String>? = null
)
