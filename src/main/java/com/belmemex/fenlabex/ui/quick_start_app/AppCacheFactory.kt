/*
 * Function object that looks up AppCache in the Koin scope of the given component on every call,
 * passing along the stored qualifier and parameter supplier.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppCacheFactory(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AppCache {
    override fun invoke(): AppCache = callbacks.getKoinScope().get<AppCache>(AppCache::class, qualifier, parameters)
}
