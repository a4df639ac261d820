/*
 * A paging request that defaults to page 1 with 10 items per page.
 */
package com.fenlabex.common.repo.model

data class GetNotificationRequest(
    val page: Int? = 1,
    val page_size: Int? = 10
) : BaseRequest()
