/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing that owner on first invoke.
 */
package com.belmemex.fenlabex.ui.login.huawei

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
