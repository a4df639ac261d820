/*
 * Wraps the Koin resolution of a SystemRepository in a Function0 bound to one component, so it can
 * be used where a provider function is needed.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SystemRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.fenlabex.common.repo.SystemRepository> {
    override fun invoke(): com.fenlabex.common.repo.SystemRepository {
        // A null parameters supplier means no injection parameters are given to the definition.
        return thisInject.getKoinScope().get<com.fenlabex.common.repo.SystemRepository>(
            qualifier,
            parameters
        )
    }
}
