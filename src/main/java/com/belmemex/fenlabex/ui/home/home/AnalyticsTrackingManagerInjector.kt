/*
 * Supplies an AnalyticsTrackingManager as a no-argument function by resolving it from the Koin
 * scope of the given Android component, using the optional qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsTrackingManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.lib_statistics.AnalyticsTrackingManager> {
    override fun invoke(): com.fenlabex.lib_statistics.AnalyticsTrackingManager {
        // The lookup runs again on every invoke, because nothing here keeps the result.
        return thisInject.getKoinScope().get<com.fenlabex.lib_statistics.AnalyticsTrackingManager>(
            qualifier,
            parameters
        )
    }
}
