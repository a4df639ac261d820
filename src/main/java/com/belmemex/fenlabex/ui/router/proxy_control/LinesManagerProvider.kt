/*
 * Looks up a LinesManager in the Koin scope of callbacks each time it is invoked. It passes the
 * optional qualifier and parameter definition through unchanged.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.content.ComponentCallbacks
import com.fenlabex.proxy.lines.LinesManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LinesManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LinesManager> {
    override fun invoke(): LinesManager = callbacks.getKoinScope().get(
        LinesManager::class, qualifier, parameters
    )
}
