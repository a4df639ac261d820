/*
 * Wraps a Koin lookup of BaseApplication as a no-argument function, resolving it from the
 * component's scope with the given qualifier and parameters only when invoked.
 */
package com.belmemex.fenlabex.ui.login.email

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.app.BaseApplication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmailLoginApplicationProvider(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> BaseApplication {

    /**
     * Nothing is stored, so each invocation performs a new lookup.
     */
    override fun invoke(): BaseApplication =
        callbacks.getKoinScope().get(BaseApplication::class, qualifier, parameters)
}
