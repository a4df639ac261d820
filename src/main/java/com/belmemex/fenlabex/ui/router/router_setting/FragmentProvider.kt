package com.belmemex.fenlabex.ui.router.router_setting

import androidx.fragment.app.Fragment

/**
 * viewModels()默认的ownerProducer，返回Fragment自身
 * */
internal fun Fragment.fragmentOwnerProducer(): () -> Fragment = { this }
