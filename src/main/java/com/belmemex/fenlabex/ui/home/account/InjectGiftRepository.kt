/*
 * Each invoke asks the Koin scope of the given component for a GiftRepository, using the optional
 * qualifier and parameter supplier; the lookup runs again on every call.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import com.fenlabex.common.repo.GiftRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectGiftRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<GiftRepository> {
    override fun invoke() = callbacks.getKoinScope().get<GiftRepository>(qualifier, function)

}
