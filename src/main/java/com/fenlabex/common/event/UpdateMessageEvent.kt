/*
 * Data class with a nullable Boolean, isUpdateMessageEvent, which defaults to false rather than
 * null.
 */
package com.fenlabex.common.event

data class UpdateMessageEvent(val isUpdateMessageEvent:Boolean? = false)
