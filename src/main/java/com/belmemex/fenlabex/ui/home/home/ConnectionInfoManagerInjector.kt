/*
 * Provides a ConnectionInfoManager through a Function0 that asks the given component's Koin scope
 * for it, with an optional qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConnectionInfoManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.proxy.log.ConnectionInfoManager> {
    override fun invoke(): com.fenlabex.proxy.log.ConnectionInfoManager {
        // Nothing is cached in this class, so every call performs a fresh scope lookup.
        return thisInject.getKoinScope().get<com.fenlabex.proxy.log.ConnectionInfoManager>(
            qualifier,
            parameters
        )
    }
}
