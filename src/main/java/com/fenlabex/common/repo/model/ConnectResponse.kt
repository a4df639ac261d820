/*
 * Holds a connect result: a session string, one replaceable config, optional further configs, and
 * details about the line.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class ConnectResponse(
    val boostSession: String,
    var config: Config?,
    val configs: List<Config>? =null,
    val lineID: Int? = null,
    val lineName: String?,
    val supportBT: Boolean?,
    val iconUrl: String?,
    val protoName: String?
) : ApiResult()
