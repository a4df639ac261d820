/*
 * Shows a centered dialog announcing a received gift. It displays the gift duration either in
 * hours or in whole days, and it can apply an optional preloaded drawable as the gift background.
 * Tapping the gift area dismisses it. Koin resolves the app and appCache fields lazily, on their
 * first access.
 */
package com.belmemex.fenlabex.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.DialogGetGiftSuccessBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext
import timber.log.Timber

class GetGiftSuccessDialog<T: ViewDataBinding>(val duration: Int, val fragment: BaseFragment<T>, val drawable: Drawable? = null): BaseDialogFragment<DialogGetGiftSuccessBinding>(
    DialogGetGiftSuccessBinding::inflate) {
    private val app: BaseApplication by lazy {
        GlobalContext.get().get()
    }
    private val appCache: AppCache by lazy {
        GlobalContext.get().get()
    }
    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
    }
    override fun initView() {
        // A null drawable leaves the layout's own background in place; both branches only log
        // which case happened.
        drawable?.let {
            binding.bgGift.background = it
            Timber.tag("testCustomDialog").d("领取型弹窗，设置了自定义背景成功")
        } ?: run {
            Timber.tag("testCustomDialog").d("领取型弹窗，预加载未成功，未设置自定义背景")
        }

        // Up to 72 hours is shown in hours; whole days beyond that are shown in days
        if(duration <=72){
            binding.numberHour.text = duration.toString()
            binding.hour.text = "H"
        }else{
            // Worked cases: 72 shows "72 H", 96 divides evenly into 4 and shows the day label, and
            // 100 leaves a remainder, so it falls back to "100 H".
            if(duration % 24 == 0){
                val day = duration / 24
                binding.numberHour.text = day.toString()
                binding.hour.text = "天"
            }else{
                binding.numberHour.text = duration.toString()
                binding.hour.text = "H"
            }
        }

        // The click is throttled, so rapid repeated taps do not trigger dismiss more than once in
        // a burst.
        binding.bgGift.throttleClicks {
            dismiss()
        }

    }

    override fun initData() {

    }


}
