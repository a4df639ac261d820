/*
 * Wraps a Koin lookup of RouterProxyRepository, from the scope of a component, as a function with
 * no arguments.
 */
package com.belmemex.fenlabex.ui.home.router

import android.content.ComponentCallbacks
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The qualifier and parameters are kept as given and forwarded unchanged on every call, so a null
 * for either means a plain, unqualified lookup.
 */
class RouterProxyRepositoryProvider(
	private val callbacks: ComponentCallbacks, // the instance to get Koin from
	private val qualifier: Qualifier?, // the bean qualifier
	private val parameters: (() -> ParametersHolder)? // the injection parameters
) : Function0<Any?> {
	
	/**
	 * Koin's get throws, rather than returning null, if no definition matches the type and
	 * qualifier.
	 */
	override fun invoke(): Any? =
		callbacks.getKoinScope().get<RouterProxyRepository>(
			qualifier = qualifier,
			parameters = parameters
		)
}
