package com.fenlabex.common.event

/**
 * Values for showRule; CLICK shows at once, INIT may defer to home.
 */
object ShowRule {
    const val INIT = 0//default show gift dialog when user login succeeding

    const val CLICK = 1//click show gift view need show dialog right now,not delay to show in home fragment
}
