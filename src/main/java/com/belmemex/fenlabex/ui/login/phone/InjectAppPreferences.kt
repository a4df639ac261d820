/*
 * Resolves AppPreferences from the component's Koin scope whenever invoked, with the stored
 * qualifier and parameters forwarded as given, which may both be null.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.content.ComponentCallbacks

import com.fenlabex.common.preferences.AppPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppPreferences> {
    override fun invoke(): AppPreferences {
        // There is no memoisation, so each invoke queries the scope again.
        return callbacks.getKoinScope().get(AppPreferences::class, qualifier, parameters)
    }
}
