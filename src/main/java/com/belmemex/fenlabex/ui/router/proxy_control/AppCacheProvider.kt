/*
 * Resolves an AppCache from the Koin scope tied to the given component callbacks. It passes the
 * optional qualifier and parameters through unchanged, and it repeats the lookup on every invoke
 * call.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppCacheProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppCache> {
    override fun invoke(): AppCache = callbacks.getKoinScope().get(
        AppCache::class, qualifier, parameters
    )
}
