package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * update_info is null when there is nothing to offer; callers also treat an empty version as
 * no update.
 */
data class UpdateInfoResponse(
    val update_info: UpdateInfo?
) : ApiResult()
