package com.github.kr328.clash.common.constants

/**
 * Broadcast actions between the app and the clash services. They travel only inside the app
 * (sendBroadcastSelf sets the package and the self-broadcast permission).
 */
object Intents {
    private const val PREFIX = "com.github.kr328.clash.intent.action"

    const val ACTION_PROFILE_CHANGED = "$PREFIX.PROFILE_CHANGED"
    const val ACTION_OVERRIDE_CHANGED = "$PREFIX.OVERRIDE_CHANGED"
    const val ACTION_CLASH_STARTED = "$PREFIX.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "$PREFIX.CLASH_STOPPED"
    const val ACTION_CLASH_REQUEST_STOP = "$PREFIX.CLASH_REQUEST_STOP"
    const val ACTION_IS_ENABLE_CLASH_LOG = "$PREFIX.IS_ENABLE_CLASH_LOG"
    const val ACTION_NEED_UPDATE_GEOIP = "$PREFIX.NEED_UPDATE_GEOIP"

    /** The reason a stop came with (ACTION_CLASH_STOPPED); absent for a normal stop. */
    const val EXTRA_STOP_REASON = "stop_reason"
}
