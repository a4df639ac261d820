/*
 * Supplies an AppCache on demand by resolving it from the Koin scope tied to the given component,
 * so it fits wherever a () -> AppCache is expected.
 */
package com.belmemex.fenlabex.ui.splash

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppCache(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AppCache {

    /**
     * Each call does a fresh lookup; whether the same instance comes back depends on the Koin
     * definition.
     */
    override fun invoke(): AppCache =
        callbacks.getKoinScope().get(AppCache::class, qualifier, parameters)

}
