/*
 * Wraps a Koin lookup of AppCache as a no-argument function, so resolving it waits until the
 * function is invoked.
 */
package com.belmemex.fenlabex.ui.login.email

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmailLoginAppCacheProvider(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : () -> AppCache {

    /**
     * Each call looks the value up again in the component's scope, and nothing is kept here.
     */
    override fun invoke(): AppCache =
        callbacks.getKoinScope().get(AppCache::class, qualifier, parameters)
}
