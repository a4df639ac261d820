/*
 * Data class with a nullable Boolean, isLogout, which defaults to false rather than null.
 */
package com.fenlabex.common.event

data class UpdateLoginEvent(val isLogout:Boolean? = false)
