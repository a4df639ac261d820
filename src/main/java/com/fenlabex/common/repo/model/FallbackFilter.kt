package com.fenlabex.common.repo.model

import com.google.gson.annotations.SerializedName

/**
 * The DNS fallback-filter section of the proxy config; the hyphenated key needs SerializedName.
 */
data class FallbackFilter(
    val geoip: Boolean,
    @SerializedName(value = "geoip-code")
    val geoip_code: String
)
