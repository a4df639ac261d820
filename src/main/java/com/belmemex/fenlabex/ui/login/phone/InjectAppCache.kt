/*
 * Looks up an AppCache in the Koin scope of the given component on every invoke, passing the
 * optional qualifier and parameters through unchanged.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.content.ComponentCallbacks

import com.fenlabex.common.cache.AppCache

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppCache(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppCache> {
    override fun invoke(): AppCache {
        // Nothing is cached here, so each call queries the scope again.
        return callbacks.getKoinScope().get(AppCache::class, qualifier, parameters)
    }
}
