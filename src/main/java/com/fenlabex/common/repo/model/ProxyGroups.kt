/*
 * Describes a named proxy group whose proxies list and type are reassignable vars, while its other
 * settings stay optional.
 */
package com.fenlabex.common.repo.model

data class ProxyGroups(
    val name : String,
    var proxies : List<String>? = null,
    var type : String,
    val url: String? = null,
    val interval: Int? = null,
    val tolerance: Int? = null,
    val lazy: Boolean? = null
)
