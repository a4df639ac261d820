package com.fenlabex.common.event

//Real-name certified automatic payment
class RealNameVerifySuccessEvent
