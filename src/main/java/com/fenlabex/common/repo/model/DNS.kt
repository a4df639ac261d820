/*
 * Gson model of a DNS settings block whose JSON keys are hyphenated. @SerializedName binds those
 * keys to underscore-named properties, while unannotated properties bind to keys spelled exactly
 * as the property names.
 */
package com.fenlabex.common.repo.model

import com.google.gson.annotations.SerializedName

data class DNS(
    @SerializedName(value = "default-nameserver")
    val default_nameserver: List<String>,
    val enable: Boolean,
    @SerializedName(value = "enhanced-mode")
    val enhanced_mode: String,
    @SerializedName(value = "fake-ip-filter")
    val fallback: List<String>,
    val fake_ip_filter: List<String>,
    @SerializedName(value = "fake-ip-range")
    val fake_ip_range: String,
    @SerializedName(value = "fallback-filter")
    val fallback_filter: FallbackFilter,
    val ipv6: Boolean,
    val nameserver: List<String>,
    @SerializedName(value = "use-hosts")
    val use_hosts: Boolean
)
