/*
 * Copies location and IP from a successful IP lookup into the app cache. Each field is written
 * only when it is present, so a null one keeps its previous cached value. A failed response
 * changes nothing.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.IpResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class IpResponseConsumer(val application: BaseApplication) : Consumer<Resource<IpResponse>> {
    override fun accept(it: Resource<IpResponse>) {
        if (it.success && it.data != null) {
            it.data?.location?.let {
                application.appCache.location = it
            }
            it.data?.ip?.let {
                application.appCache.localIp = it
            }
        }
    }
}
