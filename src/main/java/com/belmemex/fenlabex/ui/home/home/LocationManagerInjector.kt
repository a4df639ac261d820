/*
 * Exposes a LocationManager as a Function0 that resolves it from the given component's Koin scope
 * with an optional qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocationManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.lib_statistics.LocationManager> {
    override fun invoke(): com.fenlabex.lib_statistics.LocationManager {
        // Each invoke performs a new lookup, and the result is not stored here.
        return thisInject.getKoinScope().get<com.fenlabex.lib_statistics.LocationManager>(
            qualifier,
            parameters
        )
    }
}
