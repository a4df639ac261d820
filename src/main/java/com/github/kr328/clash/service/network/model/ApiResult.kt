/*
 * Gson envelope with no payload. Code defaults to 20000 and the other fields to null when built
 * without arguments.
 */
package com.github.kr328.clash.service.network.model

import com.google.gson.annotations.SerializedName

class ApiResult(
    @SerializedName("code")
    val code : Int = 20000,
    @SerializedName("errors")
    val errors : List<String>? = null,
    @SerializedName("status")
    val status : String? = null,
     @SerializedName("error")
    val error: String? = null,
)
