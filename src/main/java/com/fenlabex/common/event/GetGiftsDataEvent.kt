package com.fenlabex.common.event

/**
 * get gift data
 */
data class GetGiftsDataEvent(val isNeedShowDialog: Boolean)
