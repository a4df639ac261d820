/*
 * Acts as a () -> AppPreferences supplier that defers resolving preferences from the component's
 * Koin scope until invoked.
 */
package com.belmemex.fenlabex.ui.splash

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppPreferences {
    /**
     * A null qualifier selects the unqualified definition; otherwise the qualifier picks among
     * named AppPreferences definitions.
     */
    override fun invoke(): AppPreferences =
        callbacks.getKoinScope().get(AppPreferences::class, qualifier, parameters)
}
