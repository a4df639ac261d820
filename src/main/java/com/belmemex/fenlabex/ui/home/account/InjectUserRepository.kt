/*
 * Fetches a UserRepository from the held component's Koin scope on each call, handing Koin the
 * optional qualifier and parameter supplier unchanged.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.UserRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUserRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) :
    Function0<UserRepository> {
    override fun invoke() = callbacks.getKoinScope().get<UserRepository>(qualifier, function)
}
