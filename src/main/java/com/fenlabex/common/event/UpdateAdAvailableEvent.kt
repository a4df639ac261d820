/*
 * Holds one required availability flag; as a plain class, it is compared by reference.
 */
package com.fenlabex.common.event

class UpdateAdAvailableEvent(val available:Boolean)
