/*
 * API result with notification and ticket counts. Both new-item fields are nullable and default to
 * null, so callers must handle their absence.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetNotificationStatisticsResponse(
    val notification_number: Int,
    val ticket_number: Int,
    val tooltip_new: List<Int>? = null,
    val popup_new: Int? = null
) : ApiResult()
