/*
 * Carries the options for a connect call; every field except proto may be left out, and
 * available_proto defaults to SS, Trojan and GTS.
 */
package com.fenlabex.common.repo.model

class ConnectRequest(
    val proto: String,
    val recommendLine: Boolean? = null,
    val methods: List<String>? = null,
    val available_line: List<Int>? = null,
    val regionID: Int? = null,
    val categoryID: Int? = null,
    val enableMpx: Boolean? = null,
    val exclude_line: List<Int>? = null,
    val available_proto: List<String> = listOf("SS","Trojan","GTS"),
    val lineCount: Int?=null
) : BaseRequest()
