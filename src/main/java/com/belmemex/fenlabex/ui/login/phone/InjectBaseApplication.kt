/*
 * Fetches the BaseApplication instance from the Koin scope of the supplied component on each
 * invoke, forwarding the optional qualifier and parameter definition.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.content.ComponentCallbacks

import com.belmemex.fenlabex.app.BaseApplication

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectBaseApplication(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BaseApplication> {
    override fun invoke(): BaseApplication {
        // A missing definition surfaces here at call time rather than at construction.
        return callbacks.getKoinScope().get(BaseApplication::class, qualifier, parameters)
    }
}
