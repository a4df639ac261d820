/*
 * Fetches BaseApplication from the Koin scope reached through the component callbacks whenever it
 * is invoked. The qualifier and parameter producer may be null and are handed on as they are.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.belmemex.fenlabex.app.BaseApplication

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectBaseApplication(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<BaseApplication> { override fun invoke(): BaseApplication { return (f_callbacks.getKoinScope().get(BaseApplication::class,f_qualifier,f_parameters)) } }
