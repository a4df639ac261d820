package com.fenlabex.common.event

/**
 * 更新用户信息
 */
class UpdateUserInfoEvent {
}
