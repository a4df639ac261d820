/*
 * Maps the GPS-check result to the next stream. An allowed result tracks an "allow" event, checks
 * and uploads the tracking log, and switches to the manager's connect stream for the line. Any
 * other result tracks the not-allowed events and emits a single GPS_NOT_ALLOW error resource.
 */
package com.fenlabex.proxy.lines

import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.model.CheckGpsAllowResponse
import com.fenlabex.common.repo.model.Line
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

import timber.log.Timber

class GpsAllowConnectMapper(
    private val manager: LinesManager,
    private val isAutoLine: Boolean,
    private val line: Line
) : Function<Resource<CheckGpsAllowResponse>, Publisher<out Resource<out ApiResult>>> {
    override fun apply(resource: Resource<CheckGpsAllowResponse>): Publisher<out Resource<out ApiResult>> {
        Timber.tag("testAllowGPS").d("GPS allow response received: success=${resource.success}, data=${resource.data}")
        // A failed resource, null data, or an is_allow_connect that is false or null all take the
        // not-allowed branch.
        return if (resource.success && resource.data?.is_allow_connect == true) {
            // GPS allowed, proceed with connection
            manager.apply {
                locationTrackingManager.trackEvent("check_gps_result", "allow")
                checkAndUploadLocationTrackingLog()
            }
            manager.connectLine(isAutoLine, line)
        } else {
            // GPS not allowed, emit error
            manager.apply {
                locationTrackingManager.trackEvent("check_gps_result", "not allow")
                locationTrackingManager.trackEvent("check_gps_error_info", "GPS_NOT_ALLOW")
                checkAndUploadLocationTrackingLog()
            }
            // This is emitted as a value, not as onError, so downstream receives a failed
            // Resource.
            Flowable.just(Resource.error(Error.GPS_NOT_ALLOW))
        }
    }
}
