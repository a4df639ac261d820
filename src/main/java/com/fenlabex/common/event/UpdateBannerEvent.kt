/*
 * Data class with one optional string, test, which defaults to null.
 */
package com.fenlabex.common.event

data class UpdateBannerEvent(val test:String? = null)
