/*
 * Response holding a mutable list of Line entries under the property lines.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetLinesResponse(
    val lines: MutableList<Line>
): ApiResult()
