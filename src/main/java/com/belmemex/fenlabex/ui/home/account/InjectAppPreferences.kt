/*
 * Resolves AppPreferences from the calling component's Koin scope on every invoke, forwarding the
 * optional qualifier and parameter supplier; this class keeps no result between calls.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<AppPreferences> {
    override fun invoke() = callbacks.getKoinScope().get<AppPreferences>(qualifier, function)

}
