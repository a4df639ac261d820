package com.belmemex.fenlabex.ui.router.router_setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 取得owner的ViewModelStore
 * */
internal fun viewModelStoreProducer(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore =
        { owner.value.viewModelStore }
