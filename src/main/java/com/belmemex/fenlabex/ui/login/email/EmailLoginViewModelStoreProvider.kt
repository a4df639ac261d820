/*
 * Gives the ViewModelStore of the shared lazy owner, resolving that owner on the first call.
 */
package com.belmemex.fenlabex.ui.login.email

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EmailLoginViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
