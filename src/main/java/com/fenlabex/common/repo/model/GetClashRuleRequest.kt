package com.fenlabex.common.repo.model

/**
 * Asks for the rule set of one route mode; rulefile_version is the locally stored version and
 * forcereload asks for the rules even when that version is current.
 */
data class GetClashRuleRequest(
    val dns_mode: Int,
    val forcereload: Boolean,
    val rulefile_version: String?
) : BaseRequest()
