/*
 * Decides what the splash screen does on arrival: go straight to the main screen, show the privacy
 * dialog, or load a splash ad and then navigate. onViewCreated branches on VIP or language-toggle
 * state, on first entry with remote data to initialize, and on privacy consent. In the ad path it
 * polls WaterfallsManager until initialization finishes, loads the "splash" ad, and passes the
 * load status to a local handler that shows the ad, a custom ad or a countdown. Every automatic
 * exit calls gotoMainFragment, which does nothing once appCache.isGotoHome is true. The RxBus
 * subscription made here is released in onViewDestroy.
 */
package com.belmemex.fenlabex.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.example.fob_ads_lib.WaterfallsManager
import com.example.fob_ads_lib.addView
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentSplashBinding
import com.belmemex.fenlabex.dialog.PrivacyDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class SplashFragment : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    val appPreferences: AppPreferences by inject()
    val baseApplication: BaseApplication by inject()
    val appCache: AppCache by inject()
    val waterfallsManager by inject<WaterfallsManager>()

    /**
     * Counts the 100 ms polls spent waiting for ad initialization. It is a field that is never
     * reset, so if the view is recreated on the same instance, the wait resumes from the earlier
     * count instead of starting over.
     */
    var count = 0

    /**
     * Built once per fragment instance. Cancel goes to the visitor screen, and confirm navigates
     * straight to main, bypassing gotoMainFragment, so neither the isGotoHome check nor the
     * fullscreen-flag clearing runs on that path.
     */
    private val privacyDialog: PrivacyDialog = PrivacyDialog(cancelButton = {
            findNavController().navigate(R.id.action_splashFragment_to_visitorFragment)
        },
            confirmButton = {
                findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
            }, privacyButton = {
                val args: Bundle = when (languageTAG()) {
                    "zh" -> {
                        // The when compares the whole tag string, so only exactly "zh" or "zh-TW"
                        // get a localized privacy page; any other tag gets the English one.
                        bundleOf("url" to "https://www.app.example/privacy-android.html")
                    }
                    "zh-TW" -> {
                        bundleOf("url" to "https://www.app.example/privacy-android_tw.html")
                    }
                    else -> {
                        bundleOf("url" to "https://www.app.example/privacy-android%20_en.html")
                    }
                }
                findNavController().navigate(R.id.action_splashFragment_to_webViewFragment, args)
            }, termButton = {
                val args: Bundle = if (BuildEnv.isHuawei()) {
                    // The terms page depends on both the build variant and the language; the
                    // English fallback page is the same for both variants.
                    when (languageTAG()) {
                        "zh" -> {
                            bundleOf("url" to "https://www.app.example/protocol/huawei/terms.html")
                        }
                        "zh-TW" -> {
                            bundleOf("url" to "https://www.app.example/protocol/huawei/terms_tw.html")
                        }
                        else -> {
                            bundleOf("url" to "https://www.app.example/terms_en.html")
                        }
                    }
                } else {
                    when (languageTAG()) {
                        "zh" -> {
                            bundleOf("url" to "https://www.app.example/terms.html")
                        }
                        "zh-TW" -> {
                            bundleOf("url" to "https://www.app.example/terms_tw.html")
                        }
                        else -> {
                            bundleOf("url" to "https://www.app.example/terms_en.html")
                        }
                    }
                }
                findNavController().navigate(R.id.action_splashFragment_to_webViewFragment, args)
            })

    /**
     * Pairs with registerInBus(this) in onViewCreated, so the EventNotNeedInitWaterfalls
     * subscription does not outlive this view.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()
        RxBus.unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on each view creation so that both gotoMainFragment and the LOAD_SUCCESS branch
        // act on this visit.
        appCache.isGotoHome = false
        if (BuildEnv.isHuawei()) {
            binding.ivLogo.setImageResource(R.drawable.ic_splash_huawei_logo)
        }
        // VIP users and returns after a language toggle skip ads and the privacy check entirely;
        // the return also skips attaching the skip-button handler.
        if (appPreferences.isVip || appCache.isToggleLanguage) {
            gotoMainFragment()
            return
        }
        /**
         * 华为版本先在广告容器中添加开屏视图
         */
        if (BuildEnv.isHuawei()) {
            // Must run before the ad path, which casts child 0 of splashAdContainer to a ViewGroup
            // and loads the splash ad into it on this variant.
            addView(requireContext(), binding.splashAdContainer)
        }
        // The else branch runs only when isFirstIntoHome and isNeedInitRemoteData are both true.
        // Otherwise, consent or pending remote data leads to the ad path, and neither leads to the
        // dialog; for example, false/false/false shows the dialog.
        if (!appPreferences.isFirstIntoHome || !baseApplication.isNeedInitRemoteData) {

            // Reaching this check with isNeedInitRemoteData true implies isFirstIntoHome is
            // already false, so the ad path runs even without consent.
            if (appPreferences.isAgreePrivacy || baseApplication.isNeedInitRemoteData) {

                RxBus
                    .rxBus
                    .ofType(WaterfallsManager.EventNotNeedInitWaterfalls::class.java)
                    .subscribe({
                        //收到这个event进入主页
                        gotoMainFragment()
                        // The event navigates directly, independently of the countdown or any ad
                        // callback.
                        Log.d("WaterfallsManager", "EventNotNeedInitWaterfalls: ")
                    }, { it.printStackTrace() })
                    .registerInBus(this)

                /**
                 * 同意后正常处理预加载选项
                 */
                appCache.mainActivity?.let { activity ->
                    launch {
                        /**
                         * 等待广告初始化完成,最多等待100次
                         */
                        while (!waterfallsManager.checkIsInitFinished() && count < 100) {

                            // Bounded at 100 polls of 100 ms, roughly 10 seconds. After that the
                            // splash load starts whether or not checkIsInitFinished ever returned
                            // true.
                            delay(100)
                            count++
                        }

                        // On that variant the ad goes into the view added by addView; elsewhere it
                        // goes into the container itself. Only load receives this choice, while
                        // the showAds calls below always pass splashAdContainer.
                        val adContainer = if (BuildEnv.isHuawei()){
                            binding.splashAdContainer[0] as ViewGroup
                        }else binding.splashAdContainer

                        // A local function so that it captures activity and the chosen container;
                        // it is called only from the splash load callback.
                        fun adStatusBlock(loadStatus: WaterfallsManager.LoadStatus) {
                            when (loadStatus) {
                                WaterfallsManager.LoadStatus.LOAD_SUCCESS -> {
                                    // If navigation has already begun, for example after the
                                    // countdown ended, a late successful load is not shown.
                                    if (!appCache.isGotoHome) {

                                        binding.skipView.visibility = View.GONE
                                        // The callback supplies status, an unused value, isReady,
                                        // length and link. In the custom case, length is handed to
                                        // Coil's load on customAd and link is opened as a URI.
                                        waterfallsManager
                                            .showAds(
                                                "splash",
                                                activity,
                                                binding.splashAdContainer,
                                            ) { status, _, isReady, length: String?, link: String? ->
                                                Timber.tag("testshowAds").d("status: $status")

                                                when (status) {
                                                    // Hides the container and navigates, then on
                                                    // non-variant builds starts another "splash" load
                                                    // whose result is ignored.
                                                    WaterfallsManager.AdStatus.DISMISSED -> {
                                                        binding.splashAdContainer.visibility =
                                                            View.GONE
                                                        gotoMainFragment()
                                                        if (!BuildEnv.isHuawei()) {
                                                            waterfallsManager.load(
                                                                "splash",
                                                                activity
                                                            ) {
                                                            }
                                                        }
                                                    }

                                                    WaterfallsManager.AdStatus.SHOWED -> {
                                                        binding.skipView.visibility = View.GONE
                                                        // Fullscreen is set while the ad is visible;
                                                        // gotoMainFragment clears this flag before
                                                        // navigating.
                                                        appCache.mainActivity?.window?.addFlags(
                                                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                                                        );
                                                    }

                                                    WaterfallsManager.AdStatus.SHOWED_CUSTOM -> {
                                                        Timber.tag("WaterfallsManager")
                                                            .d("custom AD showed ")
                                                        // The skip button is enabled for custom ads, and a
                                                        // click on the ad image opens link in an external
                                                        // activity and then leaves the splash screen.
                                                        binding.skipView.isEnabled = true
                                                        binding.customAd.load(length)
                                                        binding.customAd.throttleClicks {
                                                            Timber.tag("WaterfallsManager")
                                                                .d("custom AD was clicked ")
                                                            val uri = Uri.parse(link)
                                                            startActivity(
                                                                Intent(
                                                                    Intent.ACTION_VIEW, uri
                                                                )
                                                            )
                                                            gotoMainFragment()
                                                        }
                                                        binding.skipView.visibility = View.VISIBLE
                                                    }

                                                    // A click does nothing here, leaving navigation to a
                                                    // later DISMISSED or any other status.
                                                    WaterfallsManager.AdStatus.CLICKED -> {
                                                    }

                                                    else -> {
                                                        // Any status not listed above sends the user on to
                                                        // the main screen.
                                                        gotoMainFragment()
                                                    }
                                                }
                                            }
                                    }
                                }
                                // The custom ad is shown without a prior load. Only when the third
                                // callback value is true is the image set up; when it is false,
                                // nothing in this branch navigates, and the skip button remains
                                // the exit.
                                WaterfallsManager.LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD -> {
                                    //特殊处理这种情况
                                    Timber.tag("WaterfallsManager")
                                        .d("custom AD showed, ONLY_HAS_CUSTOM_NOT_NEED_LOAD ")
                                    waterfallsManager.showAds(
                                        adType = "splash",
                                        activity = activity,
                                        adContainer = binding.splashAdContainer
                                    ) { _, _, l, length: String?, link: String? ->
                                        if (l) {

                                            // Shows the plain skip label with no countdown, unlike
                                            // the LOADING branch.
                                            binding.skipView.visibility = View.VISIBLE
                                            binding.customAd.load(length)
                                            binding.customAd.throttleClicks {
                                                Timber.tag("WaterfallsManager")
                                                    .d("custom AD was clicked ")
                                                val uri = Uri.parse(link)
                                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                                gotoMainFragment()
                                            }
                                            binding.skipView.text =
                                                resources.getString(R.string.skip)

                                        }
                                    }
                                }
                                // Seconds are adCountdownTime / 1000 with integer division: 5000
                                // and 5999 both give 5, and anything under 1000 gives 0. When the
                                // countdown ends it navigates whether or not an ad has appeared.
                                WaterfallsManager.LoadStatus.LOADING -> {
                                    countDown(
                                        time = appPreferences.adCountdownTime / 1000,
                                        start = { scope:CoroutineScope ->
                                            binding.skipView.isEnabled = appPreferences.canSkip
                                            binding.skipView.visibility = View.VISIBLE
                                        },
                                        next = { time: String ->
                                            binding.skipView.text = "${if (time != "0") "$time"+ "s" else ""} ${ if (appPreferences.canSkip) resources.getString(R.string.skip) else ""}"
                                            Timber.tag("WaterfallsManager")
                                                .d("countdown:$time ")
                                        },
                                        end = {
                                            binding.skipView.text =
                                                resources.getString(R.string.skip)
                                            Timber.tag("WaterfallsManager")
                                                .d("countdown end,isGotoHome:${appCache.isGotoHome} ")
                                            gotoMainFragment()
                                        }
                                        ,)

                                }
                                else -> {
                                    // Any other load status, such as a failure, goes to main
                                    // immediately.
                                    gotoMainFragment()
                                }
                            }
                        }

                        // The splash load starts only after the polling loop, and its callback
                        // drives adStatusBlock.
                        waterfallsManager
                            .load(
                                adType = "splash",
                                activity = activity,
                                adContainer = adContainer
                            ) {
                                adStatusBlock(it)
                            }

                        // The "main" ad is preloaded alongside the splash ad, and its status is
                        // ignored.
                        waterfallsManager
                            .load(
                                adType = "main",
                                activity = activity,
                            ) { }
                    }
                }
            } else {
                /**
                 * 当前没同意且没有其他第三方数据进行初始化
                 */
                if (isAdded) {
                    // The isAdded guard avoids using childFragmentManager when the fragment is not
                    // attached; the simple class name is used as the dialog tag.
                    privacyDialog.show(childFragmentManager, javaClass.simpleName)
                }

            }
        } else {
            // Set before anything else, so later launches go through the consent and ad path
            // instead of this one.
            appPreferences.isFirstIntoHome = false
            //首次进入且需要初始化远程数据时,预加载广告后直接进入主页
            appCache
                .mainActivity
                ?.let { activity ->
                    waterfallsManager.load(
                        adType = "main",
                        activity = activity,
                    ) {}
                    /**
                     * 华为版本这里不预加载开屏广告
                     */
                    if (!BuildEnv.isHuawei()) {
                        // Here the splash ad is only preloaded for a later launch; navigation
                        // below does not wait for it.
                        waterfallsManager.load(
                            adType = "splash",
                            activity = activity,
                        ) { }
                    }
                }
            // Navigation happens even when mainActivity is null and nothing was preloaded.
            gotoMainFragment()
            return
        }
        // Only the privacy-dialog and ad paths reach this line; the other branches have already
        // returned.
        binding.skipView.throttleClicks {
            gotoMainFragment()
        }

    }

    /**
     * Clears fullscreen even when navigation is skipped. When openTabMenu is non-null it navigates
     * at once; since navigate returns Unit, the elvis branch runs only when openTabMenu is null
     * and delays navigation by 1 s in lifecycleScope.
     */
    fun gotoMainFragment() {
        appCache.mainActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            if (!appCache.isGotoHome) {
                Timber.tag("openTabMenu").d("splashPage appCache.openTabMenu:${appCache.openTabMenu} ")
                appCache.openTabMenu?.let {
                    findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                } ?: lifecycleScope.launch {
                    Timber.tag("openTabMenu").d("splashPage openTabMenu=null,wait for 1s ")
                    delay(1000);
                    findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
                }
                // Logged even when navigation was only scheduled. The try covers only the
                // immediate navigate, because the delayed one runs later inside the coroutine.
                Timber.tag("WaterfallsManager").d("gotoMainFragment success ")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag("WaterfallsManager").d("gotoMainFragment failed ")
        }

    }

    /**
     * Calls start once with the coroutine's scope, then next with time, time-1, down to "0",
     * waiting 1 s between values but not after 0, then calls end. With time 3 this gives
     * "3","2","1","0" over about 3 s. A negative time skips the loop and calls end at once.
     * Because it runs in lifecycleScope, it stops when the fragment is destroyed.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        next: (String) -> Unit,
        end: () -> Unit
    ) {
        lifecycleScope.launch {
            start(this)
            // 每秒回调一次剩余秒数,倒数到0后结束
            for (second in time downTo 0) {
                next(second.toString())
                if (second > 0) delay(1000)
            }
            end()
        }
    }

}
