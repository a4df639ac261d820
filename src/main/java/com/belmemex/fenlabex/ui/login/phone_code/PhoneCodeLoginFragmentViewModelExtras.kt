/*
 * Supplies the CreationExtras for building a ViewModel. An explicit producer's result is used
 * first. If there is none, the owner's default extras are used when the owner offers them, and an
 * empty set otherwise.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class PhoneCodeLoginFragmentViewModelExtras(
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // A null producer and a producer returning null both fall through. Reading
        // ownerDelegate.value then forces the lazy owner into existence.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
