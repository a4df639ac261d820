/*
 * Request with a type and an optional version that defaults to null; as a plain class, it compares
 * by reference.
 */
package com.fenlabex.common.repo.model

class GetLinksRequest(
    val type: String, val version: String? = null
): BaseRequest()
