/*
 * Produces a RegisterViewModel through Koin's resolveViewModel on each invoke. It takes the view
 * model store from the owner producer and the Koin scope from the fragment.
 */
package com.belmemex.fenlabex.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Function0<RegisterViewModel> {
    override fun invoke(): RegisterViewModel {
        // The owner is asked for its store at invoke time, not at construction.
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the caller win; without an extrasProducer, the fragment's default creation
        // extras are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            RegisterViewModel::class, viewModelStore,
            extras = defaultExtras, qualifier = qualifier, scope = koinScope, parameters = parameters
        )
    }
}
