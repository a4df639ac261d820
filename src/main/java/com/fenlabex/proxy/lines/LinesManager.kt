package com.fenlabex.proxy.lines

/**
 * Request code for the location permission request, to match its result callback.
 */
const val LOCATION_PERMISSION_REQUEST_CODE = 9
