/*
 * Delegates invoke to the given owner producer, so each call returns its result.
 */
package com.belmemex.fenlabex.ui.login.huawei

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : (()->ViewModelStoreOwner) by ownerProducer
