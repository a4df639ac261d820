package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * Both fields may be absent; each is stored on its own, so a reply with a version but no rules
 * still updates the stored version.
 */
data class GetClashRuleResponse(
    val version: String?,
    val rules: List<String>?
) : ApiResult()
