/*
 * Provides a StatisticsManager by querying the held component's Koin scope whenever invoked,
 * forwarding the qualifier and parameters; Koin throws if no matching definition exists.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import com.fenlabex.lib_statistics.StatisticsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectStatisticsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<StatisticsManager> {
    override fun invoke() = callbacks.getKoinScope().get<StatisticsManager>(qualifier, function)

}
