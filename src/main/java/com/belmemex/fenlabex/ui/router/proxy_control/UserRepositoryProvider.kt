/*
 * Fetches a UserRepository from the Koin scope of the supplied component on each invoke. The
 * nullable qualifier and parameters are forwarded unchanged.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class UserRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserRepository> {
    override fun invoke(): UserRepository = callbacks.getKoinScope().get(
        UserRepository::class, qualifier, parameters
    )
}
