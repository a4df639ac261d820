/*
 * Provides a ChannelRepository by resolving it from Koin in the scope attached to the given
 * component.
 */
package com.belmemex.fenlabex.ui.setting

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.ChannelRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ChannelRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ChannelRepository> {
    /**
     * The instance Koin returns depends on how ChannelRepository is defined there, so it may be
     * shared or new on each call.
     */
    override operator fun invoke(): ChannelRepository {
        return thisInject.getKoinScope()
            .get(
                ChannelRepository::class,
                qualifier,
                parameters
        )
    }
}
