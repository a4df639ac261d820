/*
 * Resolves an AppCache from the Koin scope of the given ComponentCallbacks, passing on the stored
 * qualifier and parameters on every invoke, so it works as a zero-argument producer.
 */
package com.belmemex.fenlabex.ui.register

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppCacheLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(clazz = AppCache::class, qualifier = qualifier, parameters = parameters)
    }
}
