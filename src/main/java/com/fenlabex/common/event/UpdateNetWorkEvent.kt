/*
 * Plain class, not a data class, so equality is by reference; it holds a nullable networkState
 * string.
 */
package com.fenlabex.common.event

class UpdateNetWorkEvent(val networkState: String?)
