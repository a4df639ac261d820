package com.fenlabex.common.event

//return from system's setting
class AllowedGPSEvent
