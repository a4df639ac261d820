/*
 * Resolves the AppPreferences bean from the Koin scope of the given component, wrapped as a
 * no-argument function.
 */
package com.belmemex.fenlabex.ui.home.router

import android.content.ComponentCallbacks
import com.fenlabex.common.preferences.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Because it implements Function0, it fits anywhere a no-argument producer is expected, such as a
 * lazy initializer, but the result is typed Any?, so callers must cast it.
 */
class AppPreferencesProvider(
	private val callbacks: ComponentCallbacks, // the instance to get Koin from
	private val qualifier: Qualifier?, // the bean qualifier
	private val parameters: (() -> ParametersHolder)? // the injection parameters
) : Function0<Any?> {
	
	/**
	 * Each call looks the scope up again and asks it again, so any caching is left to the caller.
	 */
	override fun invoke(): Any? =
		callbacks.getKoinScope().get<AppPreferences>(
			qualifier = qualifier,
			parameters = parameters
		)
}
