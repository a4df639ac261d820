package unnamed

import android.content.Context

/**
 * Location helpers of the connect flow. GpsInfo is what the connect's GPS check sends to the server: the country
 * code, the place name (both may be empty), and the coordinates, null when no location was had.
 */
class LocationUtils(val context: Context) {

    data class GpsInfo(
        val countryCode: String,
        val address: String?,
        val latitude: Double?,
        val longitude: Double?
    )
}
