/*
 * Returns a CoroutineScope from the callbacks' Koin scope each time it is called. The lookup is
 * not cached here, and the optional qualifier and parameters go to Koin unchanged.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<CoroutineScope> { override fun invoke(): CoroutineScope { return (f_callbacks.getKoinScope().get(CoroutineScope::class,f_qualifier,f_parameters)) } }
