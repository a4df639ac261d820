/*
 * Carries one BindStatus value as an immutable event object.
 */
package com.fenlabex.common.event

data class BindRouterEvent(
    val bindStatus: BindStatus
)
