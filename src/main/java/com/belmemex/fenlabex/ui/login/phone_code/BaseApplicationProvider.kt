/*
 * Resolves BaseApplication from the Koin scope of the given Android component, using the optional
 * qualifier and parameters, only when the function is invoked.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.app.BaseApplication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseApplicationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BaseApplication {
    /**
     * Each call does a new scope lookup, so whether it returns the same instance depends on how
     * BaseApplication is declared in Koin.
     */
    override fun invoke(): BaseApplication = callbacks.getKoinScope().get(qualifier, parameters)
}
