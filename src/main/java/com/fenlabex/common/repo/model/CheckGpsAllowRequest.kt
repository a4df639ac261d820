/*
 * Adds a country code and a latitude and longitude to whatever BaseRequest supplies.
 */
package com.fenlabex.common.repo.model

class CheckGpsAllowRequest(
    val country_code: String,
    val latitude: Double,
    val longitude: Double
) : BaseRequest() {
}
