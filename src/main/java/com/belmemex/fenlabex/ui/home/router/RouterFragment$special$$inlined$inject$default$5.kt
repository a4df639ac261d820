package com.belmemex.fenlabex.ui.home.router

import android.content.ComponentCallbacks
import com.fenlabex.common.cache.AppCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy supplier of AppCache. It resolves from the component's Koin scope only when invoke is
 * called, using the given qualifier and parameters.
 */
class AppCacheProvider(
	private val callbacks: ComponentCallbacks, // the instance to get Koin from
	private val qualifier: Qualifier?, // the bean qualifier
	private val parameters: (() -> ParametersHolder)? // the injection parameters
) : Function0<Any?> {
	
	override fun invoke(): Any? =
		callbacks.getKoinScope().get<AppCache>(
			qualifier = qualifier,
			parameters = parameters
		)
}
