/*
 * Resolves BaseApplication from the Koin scope of the given component on each invoke, forwarding
 * the stored qualifier and parameter supplier, so it can serve wherever a () -> BaseApplication is
 * expected.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.app.BaseApplication
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseApplicationFactory(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BaseApplication {
    override fun invoke(): BaseApplication = callbacks.getKoinScope().get<BaseApplication>(BaseApplication::class, qualifier, parameters)
}
