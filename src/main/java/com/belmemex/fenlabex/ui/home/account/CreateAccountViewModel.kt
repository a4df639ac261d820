/*
 * Lazily resolves an AccountViewModel through Koin. The view model is keyed to the store of
 * whichever owner ownerProducer returns, and it is resolved in the fragment's Koin scope.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CreateAccountViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<AccountViewModel> {
    /**
     * Owner and extras are fetched on each call, not at construction. Without an extrasProducer,
     * the fragment's default creation extras are used.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = resolveViewModel(
        AccountViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = (fragment as ComponentCallbacks).getKoinScope(),
        parameters = parameters,
    )
}
