/*
 * Looks up the BaseApplication instance from Koin on demand, using the component's scope plus any
 * qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.app.BaseApplication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BaseApplicationInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BaseApplication> {
    /**
     * Koin reports an error if no BaseApplication definition matches the qualifier in this scope.
     */
    override operator fun invoke(): BaseApplication {
        return thisInject.getKoinScope()
            .get(
                BaseApplication::class,
                qualifier,
                parameters
        )
    }
}
