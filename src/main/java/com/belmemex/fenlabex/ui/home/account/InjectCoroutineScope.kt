/*
 * Supplies a CoroutineScope fetched from the component's Koin scope each time it is called, with
 * the stored qualifier and parameter supplier passed straight to Koin's get.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<CoroutineScope> {
    override fun invoke() = callbacks.getKoinScope().get<CoroutineScope>(qualifier, function)
}
