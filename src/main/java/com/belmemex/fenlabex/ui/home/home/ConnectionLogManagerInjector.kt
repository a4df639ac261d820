/*
 * Turns the Koin lookup of a ConnectionLogManager into a no-argument function bound to one Android
 * component, qualifier and parameter supplier.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConnectionLogManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.common.log.ConnectionLogManager> {
    override fun invoke(): com.fenlabex.common.log.ConnectionLogManager {
        // If Koin has no matching definition, the failure surfaces from this call.
        return thisInject.getKoinScope().get<com.fenlabex.common.log.ConnectionLogManager>(
            qualifier,
            parameters
        )
    }
}
