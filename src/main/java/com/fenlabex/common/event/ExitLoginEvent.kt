package com.fenlabex.common.event

/**
 * whenever we need to exit login for some reason
 */
class ExitLoginEvent
