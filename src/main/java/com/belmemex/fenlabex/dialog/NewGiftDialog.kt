/*
 * Shows a centred dialog for a new gift offer and, on confirm, claims it through
 * GiftRepository.getOrderGifts using the gift's id. initView sets appCache.isShowGiftDialog to
 * true and onDismiss sets it back to false, so the flag marks that a gift dialog is on screen. A
 * successful response refreshes user and gift data through the application object, then opens
 * GetNewGiftDialog in the hosting fragment's parentFragmentManager.
 */
package com.belmemex.fenlabex.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import coil.load
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.InitDataAction
import com.belmemex.fenlabex.app.InitGiftDataAction
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.DialogNewGiftBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

/**
 * fragment owns the request subscription and the manager for the follow-up dialog, and the
 * optional callback runs once the view exists.
 */
class NewGiftDialog<T : ViewDataBinding> constructor(
    val fragment: BaseFragment<T>,
    val giftDetail: GetGiftDetailResponse,
    val onViewCreated: (() -> Unit)? = null,
) : BaseDialogFragment<DialogNewGiftBinding>(DialogNewGiftBinding::inflate) {

    /**
     * These are resolved lazily from the Koin global context on first use, so Koin must be started
     * before initView runs.
     */
    private val giftRepository: GiftRepository by lazy { GlobalContext.get().get<GiftRepository>() }
    private val app: BaseApplication by lazy { GlobalContext.get().get<BaseApplication>() }

    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }

    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animations = R.style.dialogAnimation_bottom,
            style = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        appCache.isShowGiftDialog = true
        binding.apply {
            // Images are only loaded when the gift provides any
            if (giftDetail.ui_img_list.isNotEmpty()) {
                // Index 0 is the background and index 1 is the button image, and a failed load
                // shows the error drawable; with an empty list both keep their layout defaults.
                bgGift.load(giftDetail.ui_img_list.getOrNull(0)?.address) {
                    error(R.drawable.bg_new_gift)
                }
                btConfirm.load(giftDetail.ui_img_list.getOrNull(1)?.address) {
                    error(R.drawable.bt_new_bg)
                }
            }
            ivClose.throttleClicks {
                dismiss()
            }
            btConfirm.throttleClicks {
                // The response handler touches only fragment and app, not this dialog's views, so
                // dismissing right after the request starts does not cut off its handling.
                getOrderGifts()
                dismiss()
            }
        }
    }

    private fun getOrderGifts() {
        giftRepository.getOrderGifts(giftDetail.id)
            .compose(fragment.bind())
            .subscribe({
                when {
                    // app must implement both InitDataAction and InitGiftDataAction, or these
                    // casts throw; getGiftsData is called with false.
                    it.success -> {
                        (app as InitDataAction).getUserInfo()
                        (app as InitGiftDataAction).getGiftsData(false)
                        GetNewGiftDialog{

                        }.show(fragment.parentFragmentManager, fragment.javaClass.simpleName)
                    }
                    else -> {
                        // A response that does not succeed is passed to the hosting fragment to
                        // report.
                        fragment.checkAndTipErrorInfo(it)
                    }
                }
            }, {
                // Transport errors are only printed, and nothing is shown to the user.
                it.printStackTrace()
            })
    }

    override fun initData() {

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appCache.isShowGiftDialog = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated?.invoke()
    }

}
