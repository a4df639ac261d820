/*
 * Produces the UserRepository from the component's Koin scope on each invoke, handing the nullable
 * qualifier and parameters straight to the scope lookup.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.content.ComponentCallbacks

import com.fenlabex.common.repo.UserRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUserRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserRepository> {
    override fun invoke(): UserRepository {
        // Because nothing is stored, each invoke queries the scope again.
        return callbacks.getKoinScope().get(UserRepository::class, qualifier, parameters)
    }
}
