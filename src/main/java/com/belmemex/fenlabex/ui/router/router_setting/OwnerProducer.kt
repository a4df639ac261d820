package com.belmemex.fenlabex.ui.router.router_setting

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 通过ownerProducer取得ViewModelStoreOwner
 * */
internal fun viewModelStoreOwnerProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner =
        { ownerProducer.invoke() }
