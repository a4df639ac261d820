/*
 * Shows a full-height bottom sheet with a searchable list of country calling codes. Each list
 * item's click handler passes a string to callback and then dismisses the sheet. On view creation
 * the list is built from the codes held in AppCache. If that cache is empty, the codes are fetched
 * through SystemRepository on an IO thread, stored in the cache and rendered on the main thread.
 * Typing in the search field rebuilds the shown items from the cached codes that match a pattern
 * made from the text, and clearing the field shows every cached code again.
 */
package com.belmemex.fenlabex.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseBottomSheetDialogFragment
import com.belmemex.fenlabex.common.entity.CountryCodeItem
import com.belmemex.fenlabex.databinding.BottomSheetDialogPhoneCodeBinding
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.CountryPhone
import com.fenlabex.common.utils.stringFilter
import com.fenlabex.common.utils.throttleClicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.GlobalContext

class PhoneCodeBottomSheetDialog :
    BaseBottomSheetDialogFragment<BottomSheetDialogPhoneCodeBinding>(R.layout.bottom_sheet_dialog_phone_code) {

    /**
     * Resolved from the root Koin scope. initData reads its countryPhoneCodeList and fills it and
     * countryPhoneCodeDefault after a successful fetch.
     */
    val appCache: AppCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }
    private lateinit var dslAdapter: DslAdapter
    /**
     * Items built for the current search text. The list is cleared before each rebuild in
     * afterTextChanged.
     */
    private var list = mutableListOf<DslAdapterItem>()
    /**
     * Items for the first render, built either from the cache or from the fetched response.
     */
    val countryPhoneCodeList = mutableListOf<CountryCodeItem>()
    private val systemRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SystemRepository>()
    }
    /**
     * Gets the string an item passes when clicked. If this is null, the selection is dropped but
     * the sheet still dismisses.
     */
    var callback: ((String) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // The sheet container is looked up through dialog, so this runs in onStart rather than in
        // onViewCreated.
        initDialogThem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before initData attaches it to the RecyclerView and before initListener
        // renders into it.
        dslAdapter = DslAdapter()

        initData()
        binding.ivClose.throttleClicks {
            dismiss()
        }
        initListener()
    }

    // Stretches the bottom sheet to full height and opens it expanded
    private fun initDialogThem() {
        val layout = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        layout!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(layout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initData() {
        binding.recyclePhoneCode.adapter = dslAdapter
        // This status item is what shows the loading, empty and error states set below.
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        if (appCache.countryPhoneCodeList.isNotEmpty()) {
            appCache.countryPhoneCodeList.forEach { countryPhone ->
                countryPhoneCodeList.add(
                    CountryCodeItem(
                        countryPhone,
                        {
                            callback?.invoke(it)
                            dismiss()
                        })
                )
            }
            dslAdapter.render { addLastItem(countryPhoneCodeList) }
        } else {
            dslAdapter.render {
                // The loading state stays visible until the request below completes or fails.
                setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_LOADING)
            }
            systemRepository.getCountryPhoneCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // There are three outcomes: a non-empty list is cached and shown, a successful
                    // response without entries shows the empty state, and anything else shows the
                    // error state.
                    if (it.success && it.data != null && !it.data?.list.isNullOrEmpty()) {
                        // Cleared before refilling, so the cache holds only this response's
                        // entries.
                        appCache.countryPhoneCodeList.clear()
                        it.data?.list?.forEach { phone ->
                            appCache.countryPhoneCodeList.add(phone)
                            countryPhoneCodeList.add(
                                CountryCodeItem(
                                    phone,
                                    { phone ->
                                        callback?.invoke(phone)
                                        dismiss()
                                    })
                            )
                        }
                        dslAdapter.render {
                            addLastItem(countryPhoneCodeList)
                        }
                        // If default_option or its calling_code is null, toString stores the text
                        // "null".
                        appCache.countryPhoneCodeDefault =
                            it.data?.default_option?.calling_code.toString()
                    } else if (it.success && it.data != null) {
                        dslAdapter.render {
                            setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_EMPTY)
                        }
                    } else {
                        dslAdapter.render {
                            setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_ERROR)
                        }
                    }
                }, {
                    // A failed request shows the same error state as an unsuccessful response.
                    dslAdapter.render {
                        setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_ERROR)
                    }
                })
        }
    }

    private fun initListener() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Non-empty text filters the list, and empty text restores all cached codes.
                // isSelected drives the search field's selected-state styling.
                if (s.isNotEmpty()) {
                    list.clear()
                    binding.search.isSelected = true
                    // The filtered text is used as a regular expression in matcherCountryCode.
                    val filter = s.toString().stringFilter()
                    // While the cache is empty, for example before the fetch returns, typing
                    // leaves the shown items unchanged.
                    if (appCache.countryPhoneCodeList.isNotEmpty()) {
                        val listMatcher =
                            matcherCountryCode(filter, appCache.countryPhoneCodeList)
                        // matcherCountryCode returns null only for an empty list, which the check
                        // above excludes.
                        listMatcher!!.forEach { countryPhone ->
                            list.add(
                                CountryCodeItem(
                                    countryPhone,
                                    { phone ->
                                        callback?.invoke(phone)
                                        dismiss()
                                    })
                            )
                        }
                        dslAdapter.render {
                            // Clearing first makes the render replace the shown items instead of
                            // appending to them.
                            clearItems()
                            addLastItem(list)
                        }
                    }
                } else {
                    list.clear()
                    binding.search.isSelected = false
                    // With an empty cache this renders an empty list.
                    appCache.countryPhoneCodeList.forEach { countryPhone ->
                        list.add(
                            CountryCodeItem(
                                countryPhone,
                                { phone ->
                                    callback?.invoke(phone)
                                    dismiss()
                                })
                        )
                    }
                    dslAdapter.render {
                        clearItems()
                        addLastItem(list)
                    }
                }
            }
        })
    }

    // Entries whose country name, calling code or country code match the keyword
    private fun matcherCountryCode(
        keyWord: String,
        listEntities: List<CountryPhone>
    ): List<CountryPhone>? {
        // Empty input returns null rather than an empty list.
        if (listEntities.isEmpty()) return null
        val list = mutableListOf<CountryPhone>()
        // The keyword is compiled as a regex and matched with find, so it can match anywhere in a
        // field. For example, "86" matches calling codes "86" and "886". Regex metacharacters act
        // as syntax unless stringFilter has removed them.
        val pattern: Pattern = Pattern.compile(keyWord)
        listEntities.forEach { iso ->
            iso?.let {
                val matcherEN: Matcher = pattern.matcher(iso.country_name)
                // Only the calling code is lowercased. Country name and country code are matched
                // with their original case.
                val matcherCN: Matcher = pattern.matcher(iso.calling_code.lowercase())
                val matchCountry = pattern.matcher(iso.country_code)
                // The contains check adds an entry equal to one already in the result only once,
                // so duplicates in the cache appear a single time.
                if ((matcherEN.find() || matchCountry.find() || matcherCN.find()) && !list.contains(
                        iso
                    )
                ) {
                    list.add(iso)
                }
            }
        }
        return list
    }
}
