/*
 * An immutable event value; two events are equal when both type and url match.
 */
package com.fenlabex.common.event

/**
 * Drives the hotspot barrage on the home page. url, when given, replaces the hotspot H5 link;
 * START and STOP carry none.
 */
data class UpdateHotSpotEvent(val type: Type, val url: String? = null) {
    enum class Type {
        INIT, INIT_IMMEDIATELY, START, STOP
    }
}
