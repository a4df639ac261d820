package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Location helpers of the connect flow.
 */
class LocationUtils(private val context: Context) {

    /**
     * One location reading: where it came from (address, may be ""), the country code when known,
     * and the coordinates, both null when no location could be had.
     */
    data class GpsInfo(
        val address: String,
        val countryCode: String?,
        val latitude: Double?,
        val longitude: Double?
    )

    /** true when fine or coarse location is granted. */
    fun hasLocationPermission(): Boolean = hasLocationPermission(context)

    companion object {
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        fun hasLocationPermission(context: Context): Boolean = LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
