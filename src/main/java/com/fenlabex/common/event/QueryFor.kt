package com.fenlabex.common.event

/**
 * Values for QueryGoogleSkiDetail.queryForShow; INIT includes free trial, COMMON excludes it.
 */
object QueryFor {
    //guide to show available packages including free trial
    const val INIT = 0//default query on Home page when user login succeeding

    //show other packages excluding free trial when user clicks on Ski near Account, Upgrade or purchase
    const val COMMON = 1
}
