/*
 * Renders one country row in a DSL adapter list with its name and calling code. Tapping the row
 * passes the calling code to the caller's callback and then stores it in the app cache as the
 * default code.
 */
package com.belmemex.fenlabex.common.entity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.model.CountryPhone
import org.koin.core.context.GlobalContext

class CountryCodeItem(val countryPhone: CountryPhone, val callback: ((code: String) -> Unit)) :
    DslAdapterItem() {
    /**
     * Resolved from the Koin root scope on first use, which is the first tap, not when the item is
     * built.
     */
    private val appCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<AppCache>(
            AppCache::class, null, null
            )
    }

    init {
        itemLayoutId = R.layout.item_country_code
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_country_name)?.text = countryPhone.country_name
        itemHolder.tv(R.id.tv_country_code)?.text = countryPhone.calling_code
        itemHolder.view(R.id.ll_item)?.setOnClickListener {
            callback(countryPhone.calling_code)
            appCache.countryPhoneCodeDefault = countryPhone.calling_code
        }
    }
}
