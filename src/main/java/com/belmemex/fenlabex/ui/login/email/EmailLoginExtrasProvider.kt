/*
 * Builds the lazy EmailLoginViewModel delegate from small function objects that share one lazily
 * resolved store owner. The owner producer runs on first use, and its result then supplies the
 * ViewModelStore, the creation extras and, unless a factory producer is passed, the factory.
 */
package com.belmemex.fenlabex.ui.login.email

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily creates the [EmailLoginViewModel] scoped to the owner returned by [ownerProducer].
 */
fun EmailLoginFragment.emailLoginViewModels(
    ownerProducer: () -> ViewModelStoreOwner = EmailLoginOwnerFragmentProvider(this),
    extrasProducer: (() -> CreationExtras)? = null,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<EmailLoginViewModel> {
    // The owner is resolved at most once and shared by the three providers below. NONE mode skips
    // locking, so first access should come from a single thread.
    val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, EmailLoginOwnerProducer(ownerProducer))
    return createViewModelLazy(
        EmailLoginViewModel::class,
        EmailLoginViewModelStoreProvider(ownerDelegate),
        EmailLoginExtrasProvider(extrasProducer, ownerDelegate),
        factoryProducer ?: EmailLoginFactoryProvider(this, ownerDelegate)
    )
}


class EmailLoginExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The order is the caller's extras, then the owner's default extras, then Empty. For
        // example, an owner that is a plain ViewModelStoreOwner without a default factory gets
        // Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
