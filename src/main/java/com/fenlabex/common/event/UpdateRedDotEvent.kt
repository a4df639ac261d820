/*
 * Data class with a mutable nullable Boolean, isUpdate, default false; reassigning it changes
 * equals and hashCode.
 */
package com.fenlabex.common.event

data class UpdateRedDotEvent(var isUpdate: Boolean? = false)
