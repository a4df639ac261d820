/*
 * Supplies WaterfallsManager by asking the component callbacks' Koin scope on each invoke. It
 * forwards the optional qualifier and parameters and keeps no result between calls.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import com.example.fob_ads_lib.WaterfallsManager

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectWaterfallsManager(private val f_callbacks: ComponentCallbacks, private val f_qualifier: Qualifier?, private val f_parameters: (() -> ParametersHolder)?) : Function0<WaterfallsManager> { override fun invoke(): WaterfallsManager { return (f_callbacks.getKoinScope().get(WaterfallsManager::class,f_qualifier,f_parameters)) } }
