/*
 * Resolves a ConnectionCheckManager from the Koin scope tied to the given component whenever this
 * function is invoked, passing along the optional qualifier and parameter supplier.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConnectionCheckManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.common.connection_check.ConnectionCheckManager> {
    override fun invoke(): com.fenlabex.common.connection_check.ConnectionCheckManager {
        // The parameters supplier is handed to Koin as is, so Koin decides when it runs.
        return thisInject.getKoinScope().get<com.fenlabex.common.connection_check.ConnectionCheckManager>(
            qualifier,
            parameters
        )
    }
}
