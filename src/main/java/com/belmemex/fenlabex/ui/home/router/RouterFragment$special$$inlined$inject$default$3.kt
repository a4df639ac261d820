/*
 * Fetches the SystemRepository instance from a component's Koin scope each time it is invoked.
 */
package com.belmemex.fenlabex.ui.home.router

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.SystemRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Used through invoke only; the return type is widened to Any?, so whoever calls it must cast back
 * to SystemRepository.
 */
class SystemRepositoryProvider(
	private val callbacks: ComponentCallbacks, // the instance to get Koin from
	private val qualifier: Qualifier?, // the bean qualifier
	private val parameters: (() -> ParametersHolder)? // the injection parameters
) : Function0<Any?> {
	
	/**
	 * Resolution is deferred to this call, so Koin must be started before the first invoke, not
	 * before construction.
	 */
	override fun invoke(): Any? =
		callbacks.getKoinScope().get<SystemRepository>(
			qualifier = qualifier,
			parameters = parameters
		)
}
