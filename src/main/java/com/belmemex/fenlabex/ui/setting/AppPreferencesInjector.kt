/*
 * Resolves AppPreferences through Koin whenever invoked, so the lookup waits until the value is
 * first needed.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppPreferencesInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppPreferences> {
    /**
     * A null qualifier or null parameters are passed to Koin unchanged and select the default
     * definition and no injection parameters.
     */
    override operator fun invoke(): AppPreferences {
        return thisInject.getKoinScope()
            .get(
                AppPreferences::class,
                qualifier,
                parameters
        )
    }
}
