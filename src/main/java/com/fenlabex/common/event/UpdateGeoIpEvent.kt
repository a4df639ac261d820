/*
 * Immutable data class holding one nullable string, md5, which has no default and must be passed.
 */
package com.fenlabex.common.event

data class UpdateGeoIpEvent(val md5:String?)
