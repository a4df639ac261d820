/*
 * Resolves AppPreferences from the Koin scope of the given component each time it is invoked,
 * using the stored qualifier and parameter supplier, so it fits any () -> AppPreferences slot such
 * as lazy.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppPreferencesFactory(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AppPreferences {
    override fun invoke(): AppPreferences = callbacks.getKoinScope().get<AppPreferences>(AppPreferences::class, qualifier, parameters)
}
