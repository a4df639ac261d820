/*
 * Two flags, guide and mall, that are both true unless stated.
 */
package com.fenlabex.common.event

data class RouterServiceSwitchEvent(
    val guide: Boolean = true,
    val mall: Boolean = true
)
