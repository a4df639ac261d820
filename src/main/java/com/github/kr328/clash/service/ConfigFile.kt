/*
 * Names of files the service keeps, shared with the modules that read them.
 */
package com.github.kr328.clash.service

object ConfigFile {
    /** The downloaded GeoIP database, under filesDir. */
    const val REMOTE_GEOIP_FILE_NAME = "Country.mmdb"
}
