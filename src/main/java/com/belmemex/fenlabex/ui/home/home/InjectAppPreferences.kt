/*
 * Acts as a no-argument supplier of AppPreferences. Each call asks the callbacks' Koin scope for
 * it, forwarding the optional qualifier and parameters as given.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.fenlabex.common.preferences.AppPreferences

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAppPreferences(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<AppPreferences> { override fun invoke(): AppPreferences { return (f_callbacks.getKoinScope().get(AppPreferences::class,f_qualifier,f_parameters)) } }
