/*
 * Resolves the BaseApplication instance from the component's Koin scope each time it is invoked,
 * passing the stored qualifier and parameter factory.
 */
package com.belmemex.fenlabex.ui.splash

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.app.BaseApplication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectBaseApplication(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BaseApplication {
    /**
     * When parameters is null, no injection parameters reach the definition; otherwise the factory
     * is handed to Koin.
     */
    override fun invoke(): BaseApplication =
        callbacks.getKoinScope().get(BaseApplication::class, qualifier, parameters)
}
