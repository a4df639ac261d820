/*
 * Provides GiftRepository as a no-argument function. Each invoke queries the Koin scope of the
 * given component callbacks, using the optional qualifier and parameter producer exactly as
 * supplied.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.fenlabex.common.repo.GiftRepository

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectGiftRepository(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<GiftRepository> { override fun invoke(): GiftRepository { return (f_callbacks.getKoinScope().get(GiftRepository::class,f_qualifier,f_parameters)) } }
