package com.belmemex.fenlabex.ui.router.router_setting

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * 属性注入的方式注入[AppCache]
 * */
internal fun ComponentCallbacks.appCacheProducer(
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?
): () -> AppCache = {
    getKoinScope().get<AppCache>(AppCache::class, qualifier, parameters)
}
