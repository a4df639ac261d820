/*
 * Supplies AppPreferences on demand by asking the Koin scope of callbacks, with the stored
 * qualifier and parameters, on every invoke. It keeps no instance of its own between calls.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppPreferences> {
    override fun invoke(): AppPreferences = callbacks.getKoinScope().get(
        AppPreferences::class, qualifier, parameters
    )
}
