/*
 * Returns the ViewModelStore of the owner held in ownerDelegate, reading the Lazy's value on each
 * invoke.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
