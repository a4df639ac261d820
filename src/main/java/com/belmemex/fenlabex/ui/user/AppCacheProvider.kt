/*
 * Wraps a Koin lookup as a no-argument function, so an AppCache is resolved from the callbacks'
 * scope only when invoked.
 */
package com.belmemex.fenlabex.ui.user

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppCacheProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)? = null
) : Function0<Any> {
    /**
     * The return type narrows Function0's Any to AppCache, so callers typed as this class need no
     * cast.
     */
    override operator fun invoke(): AppCache = callbacks.getKoinScope().get(qualifier, parameters)
}
