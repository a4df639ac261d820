/*
 * Wraps a Koin lookup of WaterfallsManager in a function object, so the manager is resolved only
 * when invoked.
 */
package com.belmemex.fenlabex.ui.splash

import android.content.ComponentCallbacks
import com.example.fob_ads_lib.WaterfallsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectWaterfallsManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WaterfallsManager {
    /**
     * Koin's get throws if no matching WaterfallsManager definition is registered in that scope.
     */
    override fun invoke(): WaterfallsManager =
        callbacks.getKoinScope().get(WaterfallsManager::class, qualifier, parameters)
}
