/*
 * Supplies the ViewModelStore of a lazily resolved owner. The first call resolves the Lazy, and
 * later calls read the store from that same owner.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 *  @Description viewModel存储
 */
class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
