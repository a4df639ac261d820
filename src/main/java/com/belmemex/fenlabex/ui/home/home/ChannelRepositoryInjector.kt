/*
 * Wraps a Koin lookup of ChannelRepository in a Function0, so a caller can hand it to anything
 * that expects a provider or lazy initializer.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChannelRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<com.fenlabex.common.repo.ChannelRepository> {
    override fun invoke(): com.fenlabex.common.repo.ChannelRepository {
        // A null qualifier selects the unqualified definition; each call goes back to the
        // component's scope.
        return thisInject.getKoinScope().get<com.fenlabex.common.repo.ChannelRepository>(
            qualifier,
            parameters,
        )
    }
}
