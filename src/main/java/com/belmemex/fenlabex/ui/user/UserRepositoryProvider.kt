/*
 * Lazily resolves a UserRepository from the Koin scope tied to the given ComponentCallbacks.
 */
package com.belmemex.fenlabex.ui.user

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Here parameters has no default value, so every caller must pass it explicitly, even when it is
 * null.
 */
class UserRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    override operator fun invoke(): UserRepository = callbacks.getKoinScope().get(qualifier, parameters)
}
