/*
 * Resolves UserRepository through the Koin scope reached from the given component callbacks
 * whenever invoked. The nullable qualifier and parameter producer are forwarded to the lookup
 * without change.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.fenlabex.common.repo.UserRepository

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectUserRepository(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<UserRepository> { override fun invoke(): UserRepository { return (f_callbacks.getKoinScope().get(UserRepository::class,f_qualifier,f_parameters)) } }
