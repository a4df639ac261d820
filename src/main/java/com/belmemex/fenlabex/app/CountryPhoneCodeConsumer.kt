/*
 * Appends every country phone code from the response to the cached list and stores the default
 * option's calling code; the response's success flag is not checked.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.GetCountryPhoneCodeResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

class CountryPhoneCodeConsumer(private val application: BaseApplication) :
    Consumer<Resource<GetCountryPhoneCodeResponse>> {
    override fun accept(it: Resource<GetCountryPhoneCodeResponse>) {
        // Entries are added to whatever the list already holds, and the list is not cleared first.
        it.data?.list?.forEach { countryPhone ->
            application.appCache.countryPhoneCodeList.add(countryPhone)
        }

        it.data?.default_option?.let { option ->
            application.appCache.countryPhoneCodeDefault = option.calling_code
        }

    }
}
