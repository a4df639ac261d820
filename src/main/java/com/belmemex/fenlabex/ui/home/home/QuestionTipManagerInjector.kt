/*
 * Gives callers a no-argument function that returns a QuestionTipManager, resolved from the given
 * component's Koin scope with an optional qualifier and parameters.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QuestionTipManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<com.belmemex.fenlabex.common.manager.QuestionTipManager> {
    override fun invoke(): com.belmemex.fenlabex.common.manager.QuestionTipManager {
        // This class holds no state besides its constructor arguments, so each invoke does a fresh
        // lookup.
        return thisInject.getKoinScope().get<com.belmemex.fenlabex.common.manager.QuestionTipManager>(
            qualifier,
            parameters
        )
    }
}
