/*
 * Supplies an AppCache on demand by asking Koin for it in the scope of the given component.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppCacheInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppCache> {
    /**
     * The lookup happens again on each call, and the optional qualifier and parameters are
     * forwarded as given.
     */
    override operator fun invoke(): AppCache {
        return thisInject.getKoinScope()
            .get(
                AppCache::class,
                qualifier,
                parameters
        )
    }
}
