package com.fenlabex.common.repo.model

/**
 * Entries to route directly and through the proxy (app package names for the apps section);
 * either list may be absent.
 */
data class Domains(
    val directList: List<String>?,
    val proxyList: List<String>?
)
