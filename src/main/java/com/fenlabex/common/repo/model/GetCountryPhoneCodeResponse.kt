package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * The calling codes offered for phone numbers, and the one to preselect; either may be absent.
 */
data class GetCountryPhoneCodeResponse(
    val list: List<CountryPhone>?,
    val default_option: CountryPhone?
) : ApiResult()
