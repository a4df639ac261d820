package com.fenlabex.common.repo.model

/**
 * One update entry, for the app or (channel "router") for the router firmware. Every field is
 * nullable because callers check each one before use. version must be a decimal integer string
 * where callers call toInt on it; size is kept as text, which Gson also fills from a JSON number.
 */
data class UpdateInfo(
    val version: String?,
    val version_name: String?,
    val whatsnew: String?,
    val download_url: String?,
    val checksum: String?,
    val device_type: String?,
    val is_force_upgrade: Boolean?,
    val size: String?
)
