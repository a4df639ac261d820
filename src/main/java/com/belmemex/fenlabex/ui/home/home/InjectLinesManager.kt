/*
 * Looks up LinesManager in the Koin scope of the component callbacks on every call. This lets it
 * back a lazy value, and the qualifier and parameters pass through unchanged.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.fenlabex.proxy.lines.LinesManager

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectLinesManager(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<LinesManager> { override fun invoke(): LinesManager { return (f_callbacks.getKoinScope().get(LinesManager::class,f_qualifier,f_parameters)) } }
