package com.fenlabex.common.event

/**
 * queryForShow takes a QueryFor constant and showRule a ShowRule constant.
 */
data class QueryGoogleSkiDetail(
    val queryForShow: Int,
    val showRule: Int,//showRule is necessary for dialogFragment
    val isNeedShowDialogInHomeFragment: Boolean = false
)
