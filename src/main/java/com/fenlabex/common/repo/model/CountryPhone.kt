/*
 * Pairs a phone calling code with a country's code and name.
 */
package com.fenlabex.common.repo.model

data class CountryPhone(
    val calling_code: String,
    val country_code: String,
    val country_name: String
)
