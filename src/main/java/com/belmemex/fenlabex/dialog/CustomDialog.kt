/*
 * Shows a promotional popup that displays either a supplied drawable or an image loaded from the
 * item's popup_url. It also records how many more times that popup may appear. A click on the
 * image acts according to pop_type: it claims a gift through the home fragment's repository,
 * closes the dialog, or follows the jump config to an external link, an in-app destination or a
 * store rating. initView sets the shared flags in AppCache and AppPreferences, and dismiss clears
 * or updates them. The home fragment is held weakly, so clicks that arrive after it has been
 * collected do nothing.
 */
package com.belmemex.fenlabex.dialog

import android.content.Intent
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.ViewSizeResolver
import coil.util.CoilUtils
import com.angcyo.dsladapter.replace
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogCustomBinding
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.HasShowCustomDialogConfig
import com.fenlabex.common.repo.model.Item0
import com.fenlabex.common.utils.getTime
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

class CustomDialog(
    homeFragment: HomeFragment,
    val drawable: Drawable? = null,
    private val item: Item0,
    val appImageLoader: ImageLoader
) : BaseDialogFragment<DialogCustomBinding>(DialogCustomBinding::inflate) {
    /**
     * Click handlers read this reference and return early when it is empty, so the dialog never
     * keeps the fragment alive.
     */
    private val homeRef = WeakReference(homeFragment)
    private val app: BaseApplication by inject()
    internal val appCache: AppCache by inject()
    private val analyticsTrackingManager: AnalyticsTrackingManager by inject()
    private val appPreferences: AppPreferences by inject()

    init {
        // Placement, animation and theme are configured in init, before the base class builds the
        // dialog window.
        initParams(
            false,
            gravity = Gravity.CENTER,
            animationStyleId = R.style.dialogAnimation_bottom,
            themeStyleId = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        // The flag stays true until dismiss resets it, so other code reading AppCache can tell
        // that a popup is on screen.
        appCache.isShowingCustomDialog = true
        appPreferences.currentDialogShowTime = getTime()
        // A preloaded drawable skips the network request entirely; popup_url is fetched only when
        // no drawable was passed in.
        if (drawable != null) {
            binding.bgGift.setImageDrawable(drawable)
            // The start is posted to the view's message queue, so an animated drawable starts only
            // after it has been set on the view.
            binding.bgGift.post {
                val drawable = binding.bgGift.drawable
                if (drawable is Animatable) {
                    (drawable as Animatable).start()
                }
            }
        } else {
            val builder = ImageRequest.Builder(binding.bgGift.context)
                .data(item.popup_url)
                .target(binding.bgGift)
            builder.crossfade(true)
            builder.placeholder(R.drawable.custom_loading)
            builder.error(R.drawable.custom_loading)
            builder.decoderFactory(GifDecoder.Factory())
            // Software bitmaps are requested here because the GIF decoder produces animated
            // drawables rather than static hardware bitmaps.
            builder.allowHardware(false)
            // The decode size comes from the ImageView's measured size, not from the source
            // image's resolution.
            builder.size(ViewSizeResolver(binding.bgGift))
            builder.decoderFactory(GifDecoder.Factory())
            builder.listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    binding.loading.visibility = View.VISIBLE
                    binding.loading.text = resources.getString(R.string.loading)
                    Timber.tag("loadImage").d("loadImage:onStart ")
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.loading.visibility = View.GONE
                    this@CustomDialog.onStart()
                    Timber.tag("loadImage").d("loadImage:onSuccess ")
                }

                override fun onCancel(request: ImageRequest) {
                }

                // On failure the error drawable is the same loading image, so only the text below
                // it tells the user that loading failed.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    binding.loading.text = resources.getString(R.string.loading_error)
                    binding.loading.visibility = View.VISIBLE
                    Timber.tag("loadImage").d("loadImage:onError ")
                }
            })
            // The request runs asynchronously; the listener above updates the loading label as the
            // request progresses.
            appImageLoader.enqueue(builder.build())
        }

        // Tracks the remaining show count for each popup. On a first show, pop_number minus one is
        // stored; later shows decrement the stored value. For example, pop_number 3 stores 2, and
        // the next show stores 1.
        val new: MutableList<HasShowCustomDialogConfig> =
            appPreferences.hasShowCustomDialogConfig.toMutableList()
        val currentDialogInfo = new.find { it.popup_no == item.popup_no }
        if (currentDialogInfo == null) {
            new.add(HasShowCustomDialogConfig(item.pop_number - 1, item.popup_no))
            Timber.tag("testCustomDialog")
                .d("原磁盘中无该弹窗，加入并写盘")
        } else {
            // The matching entry is swapped in place, and the whole list is written back below
            // because the preference holds its own copy.
            new.replace(
                currentDialogInfo,
                HasShowCustomDialogConfig(
                    currentDialogInfo.has_pop_number - 1,
                    item.popup_no
                )
            )
            Timber.tag("testCustomDialog")
                .d("原磁盘中有该弹窗，替换并写盘")
        }
        appPreferences.hasShowCustomDialogConfig = new
        // Throttled clicks keep a double tap from firing the gift request or the navigation twice.
        binding.bgGift.throttleClicks {
            val home = homeRef.get() ?: return@throttleClicks
            when (item.pop_type) {
                1 -> {
                    // The gift request is tied to the home fragment's lifecycle through bind(). On
                    // success the dialog refreshes user info, shows the success dialog and closes.
                    // On failure the home fragment shows the error and this dialog stays open.
                    home.systemRepository.getPopupGift(item.receive_config.rights_no)
                        .compose(home.bind())
                        .subscribe({ resp ->
                            if (resp.success && resp.data != null) {
                                home.refreshUserInfo()
                                val duration = resp.data!!.duration
                                GetGiftSuccessDialog(
                                    duration,
                                    home,
                                    appCache.getSuccessDrawable
                                ).show(home.parentFragmentManager, tag)
                                this@CustomDialog.dismiss()
                            } else {
                                home.checkAndTipErrorInfo(resp)
                            }
                        }, {
                            // A stream error is only logged, so the popup remains visible and can
                            // be clicked again.
                            Timber.e(it)
                        })
                }

                2 -> {//关闭弹框
                    dismiss()
                }

                // The dismiss call sits in finally, so the dialog closes even when handling the
                // jump throws.
                3 -> {
                    try {
                        handleJumpType(home)
                    } catch (e: Exception) {
                        Timber.e(e)
                    } finally {
                        dismiss()
                    }
                }
            }
        }
        binding.ivCustomClose.throttleClicks {
            dismiss()
        }
    }


    /**
     * Dispatches on jump_type 1, 2 or 3; any other value does nothing.
     */
    private fun handleJumpType(home: HomeFragment) {
        when (item.jump_config.jump_type) {
            1 -> {//跳转到外部链接
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.jump_config.jump_url))
                // If the home fragment has no context, this returns without starting an activity
                // or showing a toast. If no installed app can handle the URL, a toast is shown
                // instead.
                if (intent.resolveActivity(home.context?.packageManager ?: return) != null) {
                    startActivity(intent)
                } else {
                    createToast(
                        context ?: appCtx,
                        home.resources.getString(R.string.netword_timeout),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {//跳转到内部
                // A jump_url that matches none of these strings leaves the dialog's click with no
                // navigation.
                when (item.jump_config.jump_url) {
                    "fenlabex://msg" -> {
                        home.parentFragment?.findNavController()
                            ?.navigate(R.id.action_mainFragment_to_messageFragment)
                    }

                    "fenlabex://line" -> {
                        home.showLineSelect()
                    }

                    "fenlabex://review" -> {
                        home.goMarketFeedback()
                    }

                    "fenlabex://router" -> {
                        // Chooses the pager page from openTabMenuTemp: 2 selects page 2, while 1,
                        // any other value, or null selects page 3.
                        var index = 3
                        appCache.openTabMenuTemp?.let {
                            index = when (it) {
                                1 -> {
                                    3
                                }

                                2 -> {
                                    2
                                }

                                else -> {
                                    3
                                }
                            }
                        }
                        home.mainFragment.binding.viewPager2.setCurrentItem(
                            index,
                            true
                        )
                    }

                    "fenlabex://support" -> {
                        // Customer service opens only when the static data has a non-empty URL;
                        // otherwise the same toast appears as for an external link that cannot be
                        // opened.
                        val status =
                            !home.appCache.staticData?.customer_service_url.isNullOrEmpty()
                        if (status) {
                            home.gotoCustomerService()
                        } else {
                            createToast(
                                context ?: appCtx,
                                home.resources.getString(R.string.netword_timeout),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    "fenlabex://goods" -> {
                        home.mainFragment.binding.viewPager2.setCurrentItem(
                            1,
                            true
                        )
                    }

                    "fenlabex://share" -> {
                        home.shareFenlabex()
                    }
                }

            }

            3 -> {//应用商店好评
                // Passes the app's package name and a store package to the home fragment's rate
                // routine.
                home.rate(
                    activity,
                    AppCommonConfig.packageName,
                    if (Coil.imageLoader(app) != null) "com.android.vending" else "om.huawei.appmarket"
                )
            }
        }
    }

    override fun initData() {
    }


    /**
     * Cleans up before closing: it cancels the image request and resets the AppCache flags. If the
     * checkbox is ticked, it also adds this popup to the list of IDs not to show again.
     */
    override fun dismiss() {
        Timber.tag("loadImage").d("loadImage:dismiss ")
        try {
            // Cancels any in-flight Coil request on the view; failures are only logged, so
            // dismissal always continues.
            CoilUtils.dispose(binding.bgGift)
        } catch (e: Exception) {
            Timber.w(e)
        }
        appCache.isShowingCustomDialog = false
        appCache.pupDialog = null
        if (binding.checkbox.isChecked) {
            val notShowPouDialogID: MutableList<String> =
                appPreferences.notShowPouDialogID.toMutableList()
            // The popup_no is appended without first checking whether the list already contains
            // it.
            notShowPouDialogID.add(item.popup_no)
            appPreferences.notShowPouDialogID = notShowPouDialogID
            Timber.tag("testCustomDialog")
                .d("notShowPouDialogID" + appPreferences.notShowPouDialogID)
        }
        // The base dismiss runs last, after the shared state has been updated.
        super.dismiss()
    }
}
