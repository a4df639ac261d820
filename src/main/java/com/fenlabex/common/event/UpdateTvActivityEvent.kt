package com.fenlabex.common.event

/**
 * 更新TV的Activity
 */
class UpdateTvActivityEvent {
}
