/*
 * Wraps a Koin lookup of AppPreferences as a no-argument function, resolving it from the
 * component's scope with the given qualifier and parameters each time it is invoked.
 */
package com.belmemex.fenlabex.ui.login.email

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmailLoginPreferencesProvider(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> AppPreferences {

    override fun invoke(): AppPreferences =
        callbacks.getKoinScope().get(AppPreferences::class, qualifier, parameters)
}
