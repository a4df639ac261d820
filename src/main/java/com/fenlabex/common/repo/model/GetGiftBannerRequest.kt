package com.fenlabex.common.repo.model

/**
 * test is true in any build that is not a release, so test gifts are listed there too.
 */
data class GetGiftBannerRequest(
    val test: Boolean
) : BaseRequest()
