/*
 * Resolves a LinesManager from Koin when invoked, and a lazy initializer can use it to defer that
 * lookup.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.proxy.lines.LinesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LinesManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LinesManager> {
    /**
     * The qualifier and parameters are handed straight to Koin's get for the LinesManager type.
     */
    override operator fun invoke(): LinesManager {
        return thisInject.getKoinScope()
            .get(
                LinesManager::class,
                qualifier,
                parameters
        )
    }
}
