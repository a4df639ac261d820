/*
 * Returns the ViewModelStore of the lazily resolved owner. The first invoke triggers resolution of
 * ownerDelegate, and later calls reuse that owner.
 */
package com.belmemex.fenlabex.ui.login.phone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
