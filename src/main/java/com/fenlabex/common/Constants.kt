/*
 * Shared constants for device types, reserved line ids and an app id.
 */
package com.fenlabex.common

const val DEVICE_ROUTER = "router"
const val DEVICE_PHONE = "Android"
const val DEVICE_TV = "tv"

const val AUTO_ID_FREE = -1
const val AUTO_ID_VIP  = -2
const val AUTO_SELECT_LINE  = -3

const val WX_APP_ID   = "YOUR_WX_APP_ID"

/**
 * Only AUTO_ID_FREE (-1) and AUTO_ID_VIP (-2) count; AUTO_SELECT_LINE (-3) returns false.
 */
fun isAutoLineId(id : Int) : Boolean{
   return id == AUTO_ID_FREE || id == AUTO_ID_VIP
}
