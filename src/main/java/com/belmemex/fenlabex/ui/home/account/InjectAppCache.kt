/*
 * Looks up an AppCache from the Koin scope tied to the given component each time it is invoked,
 * passing along the optional qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppCache(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<AppCache> {
    override fun invoke() = callbacks.getKoinScope().get<AppCache>(qualifier, function)

}
