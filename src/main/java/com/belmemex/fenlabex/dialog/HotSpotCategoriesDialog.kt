/*
 * Lets the user toggle hotspot categories shown as chips, starting from the selection held in
 * AppCache. The constructor's block runs with the dialog as receiver and sets the two button
 * callbacks. initView maps each cached category to a selected flag and name for the flow layout.
 * Each tap flips a chip and adds or removes its id in a working list that belongs to this dialog.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import android.widget.TextView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogHotspotCategoriesBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext
import timber.log.Timber

class HotSpotCategoriesDialog(
    init: (HotSpotCategoriesDialog.() -> Unit)? = null
) : BaseDialogFragment<DialogHotspotCategoriesBinding>(DialogHotspotCategoriesBinding::inflate) {
    /**
     * Both must be assigned before the matching button is tapped, or reading them throws;
     * getInstance sets neither.
     */
    lateinit var tomorrowPush: () -> Unit
    lateinit var noInterested: () -> Unit
    private val appCache: AppCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    /**
     * A copy of the cached ids, or empty when the cache holds null, so toggling never changes the
     * cached list; declared before init, so the caller's block can already use it.
     */
    val selectedHotSpotCategoriesIdList =
        appCache.selectedHotSpotCategoriesIdList?.toMutableList() ?: mutableListOf()

    init {
        initParams(gravity = Gravity.CENTER, animStyle = R.style.dialogAnimation_bottom, theme = R.style.DialogThemeShadow)
        // Runs after the params are set and after every field above is initialized.
        init?.invoke(this)
    }

    companion object {
        @JvmStatic // 静态方法调用
        fun getInstance(): HotSpotCategoriesDialog {
            return HotSpotCategoriesDialog()
        }

    }

    override fun initView() {
        Timber.tag("testgetHotSpot").d("dialog init hotSpotCategoriesList: ${appCache.hotSpotCategoriesList.joinToString { "$it" }}")
        Timber.tag("testgetHotSpot").d("dialog init selectedHotSpotCategoriesIdList: ${appCache.selectedHotSpotCategoriesIdList?.joinToString { "$it" }}")

        val hotSpotCategoriesList = appCache.hotSpotCategoriesList.map {
            // A chip starts selected when its id is in the working list; for example, ids [2] with
            // categories (1,A),(2,B) give (false,A),(true,B).
            Pair(selectedHotSpotCategoriesIdList.contains(it.id), it.name)
        }

        binding.flow.setup(binding.clFlow, hotSpotCategoriesList) {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                // The chip carries only its label, so the id is looked up by name.
                selectedHotSpotCategoriesIdList.add(findCategoryId(it))
            } else {
                selectedHotSpotCategoriesIdList.remove(findCategoryId(it))
            }
        }



        binding.btnTomorrow.throttleClicks {
            tomorrowPush.invoke()
            dismiss()
        }

        binding.tvToInterested.throttleClicks {
            noInterested.invoke()
            dismiss()
        }
        binding.close.throttleClicks {
            dismiss()
        }
    }

    private fun findCategoryId(it: TextView): Int {
        // Takes the first category whose name equals the label, so duplicate names resolve to the
        // first id; no match yields 0.
        return appCache.hotSpotCategoriesList.firstOrNull { b -> b.name == it.text }?.id
            ?: 0
    }

    override fun initData() {
    }
}
