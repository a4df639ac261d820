/*
 * Resolves a LocationUtils instance from the component's Koin scope whenever the function is
 * invoked.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocationUtilsInjector(
    private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<unnamed.LocationUtils> {
    override fun invoke(): unnamed.LocationUtils {
        // Both the qualifier and the parameters may be null and are forwarded unchanged.
        return thisInject.getKoinScope().get<unnamed.LocationUtils>(qualifier, parameters)
    }
}
