/*
 * Chooses the CDN and API base URLs when the object is loaded. isProdApi returns true, so each
 * if/else here takes the production constant rather than the beta one.
 */
package com.github.kr328.clash.service.network

object ApiConstants {

    fun isProdApi(): Boolean {
        return true
    }

    private const val CDN_AWS = "https://test.net"
    private const val CDN_AWS_BETA = "https://test/testimg"
    private const val CDN_QN = "https://test.com"
    private const val CDN_QN_BETA = "http://test.com"


    private val CDN_AWS_URL = if (isProdApi()) CDN_AWS else CDN_AWS_BETA
    private val CDN_QN_URL = if (isProdApi()) CDN_QN else CDN_QN_BETA


    /**
     * Built from the chosen CDN host, giving CDN_AWS followed by /domains/api-domains.
     */
    val CDN_AWS_API_URL = "$CDN_AWS_URL/domains/api-domains"
    val CDN_QN_API_URL = "$CDN_QN_URL/api-domains"

    private val API_URL_TEST = arrayOf(
        "https://beta.api-host.example"
    )

    private val API_URL = arrayOf("https://api-host.example")


    val BASE_API_URL: Array<String> = if (isProdApi()) API_URL else API_URL_TEST


}
