/*
 * Turns a misc-info resource into a stream. A failed resource, or one with null data, becomes an
 * error signal so that downstream sees onError instead of a value. Otherwise the resource is
 * re-emitted unchanged.
 */
package com.fenlabex.proxy.lines

import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

object MiscInfoResourceChecker : Function<Resource<GetMiscInfoResponse?>, Publisher<out Resource<GetMiscInfoResponse?>>> {
    override fun apply(resource: Resource<GetMiscInfoResponse?>): Publisher<out Resource<GetMiscInfoResponse?>> {
        // Success is checked first, so a failed resource with null data reports the "not
        // successful" message.
        return if (!resource.success) {
            Flowable.error(Exception("Response not successful"))
        } else if (resource.data == null) {
            Flowable.error(Exception("Response data is null"))
        } else {
            Flowable.just(resource)
        }
    }
}
