/*
 * Drives the account screen: a header showing login and VIP state, a list of goods to buy, a gift
 * banner, subscription terms links, and the buttons that lead to login, web pages or the
 * AccountViewModel's payment handlers. onViewCreated links the view model back to this fragment
 * and registers with the parent MainFragment. It then builds the views, checks login and
 * subscribes to RxBus events; onViewDestroy unregisters the bus and releases the view model and
 * banner. The view model reaches back through public methods such as renderGoodsList,
 * showContentOrErrorInfo and the result dialogs. Gift banner data lives in appCache.giftBanners,
 * which the banner adapter reads and the bus handler replaces in place.
 */
package com.belmemex.fenlabex.ui.home.account

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.GiftBannerAdapter
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.databinding.FragmentAccountBinding
import com.belmemex.fenlabex.dialog.NewGiftDialog
import com.belmemex.fenlabex.dialog.PayResultDialog
import com.belmemex.fenlabex.dialog.SelectPaymentDialog
import com.belmemex.fenlabex.ui.main.MainFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.InAppPurchaseDialogEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateAccountTopUI
import com.fenlabex.common.event.UpdateGiftBannerEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.Good
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.StatisticsManager
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Must sit directly under MainFragment: onViewCreated and showSuccessDialog cast parentFragment to
 * MainFragment, and several navigations go through parentFragment?.parentFragment's NavController.
 */
class AccountFragment :
    BaseFragment<FragmentAccountBinding>(R.layout.fragment_account, isLightMode = true) {

    val mainScope: CoroutineScope by inject()
    val statisticsManager: StatisticsManager by inject()
    /**
     * The view model receives this fragment through parametersOf, and onViewCreated also assigns
     * viewModel.fragment, so both sides hold references to each other.
     */
    val viewModel: AccountViewModel by viewModel { parametersOf(this) }
    var goodsId: String? = null
    /**
     * Read by the subscribe button: a value of 3 means the agreement checkbox must be ticked
     * before a purchase starts.
     */
    var goodsType: Int? = null
    /**
     * Assigned only in initUI; calling renderGoodsList before onViewCreated has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var dslAdapter: DslAdapter
    /**
     * Wraps appCache.giftBanners itself rather than a copy, so banner updates must mutate that
     * shared list.
     */
    private lateinit var giftBannerAdapter: GiftBannerAdapter
    private var showNewGiftDialogCount = 0


    val userRepository: UserRepository by inject()
    val giftRepository: GiftRepository by inject()
    val appCache: AppCache by inject()
    val appPreferences: AppPreferences by inject()

    /**
     * viewModel.fragment is set before viewModel.onCreateView and initPay run, and initUI creates
     * dslAdapter and the banner before initData starts loading anything that renders into them.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        Timber.tag("testGift").d("---> 1 onViewCreated")
        viewModel.fragment = this

        (parentFragment as MainFragment).accountFragment = this
        initUI()
        initData()

        dealClickEvents()
        viewModel.onCreateView()
        viewModel.initPay()

        // Retrying from the no-data text passes isRefresh = true, which also fetches user info
        // from the server.
        binding.tvNoData.throttleClicks { checkLoginAndRefreshUI(true) }

        // Subscriptions are registered last because their handlers touch binding views created
        // above.
        initRxBus()

    }

    override fun onStart() {
        super.onStart()

        // Banner autoplay runs only between onStart and onStop.
        binding.bannerAccount.start()
    }

    override fun onStop() {
        super.onStop()

        binding.bannerAccount.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Releases the subscriptions that initRxBus tied to this fragment through
        // registerInBus(this).
        RxBus.unRegister(this)
        viewModel.onViewDestroy()
        binding.bannerAccount.destroy()
    }

    fun initRxBus() {
        // Gift purchase requests arrive over the bus and are passed straight to the view model
        // with their goods id.
        RxBus.rxBus.ofType(InAppPurchaseDialogEvent::class.java)
            .subscribe { viewModel.dealInAppPurchaseForGift(it.goodsId) }
            .registerInBus(this)

        RxBus.rxBus.ofType(UpdateAccountTopUI::class.java)
            .subscribe {
                // Resets the header to the logged-out look only when the event asks for it. The
                // isAdded check guards the resources lookups, which need an attached fragment; the
                // visibility and background changes are not guarded.
                if (it.isNeedRefreshAccountTopUI) {
                    if (isAdded) {
                        binding.tvAccount.text = resources.getString(R.string.not_login)
                        binding.tvDesc.text = resources.getString(R.string.free_forever_1)
                    }
                    binding.tvVipAccount.visibility = View.GONE
                    binding.tvVipNormal.visibility = View.VISIBLE
                    binding.clAccount.setBackgroundResource(R.drawable.bg_account_top)
                }
            }
            .registerInBus(this)

        RxBus.rxBus.ofType(UpdateGiftBannerEvent::class.java)
            .subscribe {
                Timber.tag("testGift").d("it.gifts.isEmpty(): ${it.gifts.isEmpty()}")
                // An empty list only hides the banner and leaves appCache.giftBanners as it was. A
                // non-empty list replaces the cached contents with clear + addAll, so the adapter
                // sees the new items after notifyDataSetChanged.
                if (it.gifts.isEmpty()) {
                    binding.bannerAccount.visibility = View.GONE
                } else {
                    binding.bannerAccount.visibility = View.VISIBLE
                    appCache.giftBanners.clear()
                    appCache.giftBanners.addAll(it.gifts)
                    binding.bannerAccount.adapter.notifyDataSetChanged()
                }
            }
            .registerInBus(this)


    }


    /**
     * Returns quietly when no gift detail is cached or while appCache.isShowingCustomDialog is
     * true, so this dialog never opens on top of another custom dialog.
     */
    private fun showNewGiftDialog() {
        val giftDetail = appCache.giftDetail ?: return

        if (appCache.isShowingCustomDialog) {
            Timber.tag("testGift").d("自定义弹窗展示中，停止礼包弹窗的展示")
            return
        }

        Timber.tag("testGift").d("展示礼包弹窗")
        NewGiftDialog(this, giftDetail).show(parentFragmentManager, this::class.java.simpleName)


    }

    /**
     * First load uses isRefresh = false, so the header comes from local user info with no remote
     * fetch.
     */
    private fun initData() {
        checkLoginAndRefreshUI()
    }

    /**
     * Restore is shown for Google Play builds, or for Huawei builds when
     * appPreferences.isUseHuaweiPay is set. The two subscription texts follow the same build
     * checks.
     */
    private fun initUI() {
        binding.restore.visible(
            BuildEnv.isGooglePlay ||
                    (BuildEnv.isHuawei && appPreferences.isUseHuaweiPay)
        )
        binding.tvSubText.visible(BuildEnv.isGooglePlay)
        binding.tvSubHuaweiText.visible(BuildEnv.isHuawei && appPreferences.isUseHuaweiPay)
        if (BuildEnv.isGooglePlay) {
            // Two clickable spans are attached, one after selecting the auto_sub phrase and one
            // after selecting user_privacy_deal. Each span opens the web view fragment with a page
            // chosen by language.
            FobSpannableString(requireContext(), resources.getString(R.string.sub_text))
                .first(resources.getString(R.string.auto_sub))
                .size(12)
                .apply {
                    applySpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Removes the underline while keeping the rest of the default link
                            // styling from super.
                            ds.isUnderlineText = false
                        }

                        override fun onClick(p0: View) {
                            // Tags are matched exactly: only "zh" and "zh-TW" get their own pages,
                            // and any other tag, such as "zh-HK" or "en", falls to the else page.
                            val args = when (languageTAG()) {
                                "zh" -> bundleOf("url" to "https://www.vendor-site.example/membership.html")
                                "zh-TW" -> bundleOf("url" to "https://www.vendor-site.example/membership_tw.html")
                                else -> bundleOf("url" to "https://www.vendor-site.example/membership_en.html")
                            }
                            findNavController().navigate(R.id.action_mainFragment_to_webViewFragment, args)

                        }
                    })
                }
                .textColor(R.color.col_CEEBE3)
                .first(resources.getString(R.string.user_privacy_deal))
                .size(12)
                .apply {
                    applySpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }

                        override fun onClick(p0: View) {
                            val args = when (languageTAG()) {
                                "zh" -> bundleOf("url" to "https://www.vendor-site.example/privacy-android.html")
                                "zh-TW" -> bundleOf("url" to "https://www.vendor-site.example/privacy-android_tw.html")
                                else -> bundleOf("url" to "https://www.vendor-site.example/privacy-android%20_en.html")
                            }
                            findNavController().navigate(R.id.action_mainFragment_to_webViewFragment, args)
                        }
                    })
                }
                .textColor(R.color.col_CEEBE3).run {
                    // ClickableSpan.onClick fires only when LinkMovementMethod is set; the
                    // transparent highlight stops a coloured box from flashing over the tapped
                    // span.
                    binding.tvSubText.highlightColor = Color.TRANSPARENT
                    binding.tvSubText.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvSubText.text = this
                }
        }
        dslAdapter = DslAdapter()
        binding.rvGoods.adapter = dslAdapter


        val smallestScreenWidthDp =
            binding.rvGoods.resources.configuration.smallestScreenWidthDp
        // A smallest width of 600dp or more counts as a big device, e.g. 800 is big and 411 is
        // not.
        val isBigDevice = smallestScreenWidthDp >= 600
        binding.rvGoods.adapter = dslAdapter
        // Goods scroll in one horizontal row except in Google Play builds on small screens. For
        // example, a Google Play build at 411dp gets a two-column grid, at 600dp a horizontal row,
        // and any other build always a horizontal row.
        binding.rvGoods.layoutManager = if (!BuildEnv.isGooglePlay || (BuildEnv.isGooglePlay && isBigDevice)) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(requireContext(), 2)
        }

        //banner 列表
        giftBannerAdapter = GiftBannerAdapter(appCache.giftBanners) {
            dealOnGiftBannerClick(it)
        }
        // Sets the initial visibility from the cache; later changes come through
        // UpdateGiftBannerEvent.
        if (appCache.giftBanners.isEmpty()) {
            binding.bannerAccount.visibility = View.GONE
        } else {
            binding.bannerAccount.visibility = View.VISIBLE
        }
        binding.bannerAccount
            .addBannerLifecycleObserver(this)
            .setAdapter(giftBannerAdapter)
            .setIndicator(CircleIndicator(requireContext()))

    }


    @SuppressLint("NewApi")
    fun renderGoodsList(goodList: List<Good>) {
        // Read once per render, so a later change to the preference only takes effect on the next
        // renderGoodsList call.
        val isHuaweiPaySdkUseable = appPreferences.isUseHuaweiPay
        dslAdapter.render {
            clearAllItems()
            if (BuildEnv.isHuawei) {
                addLastItem(
                    goodList.map { HuaweiGoodItem(it, this@AccountFragment, isHuaweiPaySdkUseable) }
                        .apply { this.firstOrNull()?.isSelected = true }
                )
            } else if (BuildEnv.isGooglePlay) {
                addLastItem(goodList.map { GoogleGoodItem(it, this@AccountFragment) }
                    .apply { this.firstOrNull()?.isSelected = true })
            } else {
                addLastItem(goodList.map { HuaweiGoodItem(it, this@AccountFragment, false) }
                    .apply { this.firstOrNull()?.isSelected = true })
            }
        }
    }


    /**
     * checkLogin runs availableBlock when login is available, otherwise it shows the no-data
     * state. isRefresh = true adds a remote user info fetch before both subscriptions start.
     */
    fun checkLoginAndRefreshUI(isRefresh: Boolean = false) {
        checkLogin(
            availableBlock = {
                if (isRefresh) refreshTopUI()
                subscribeRefreshGoodsUI()
                subscribeRefreshTopUI()
            },
            unavailableBlock = { showContentOrErrorInfo(false) }
        )
    }

    private fun subscribeRefreshGoodsUI() {
        viewModel.subscribeGetGoodsInfo()
    }


    override fun onResume() {
        super.onResume()
        // Retries loading only when the error text is showing, so a normal resume does not reload.
        if (binding.tvNoData.visibility == View.VISIBLE) {
            checkLoginAndRefreshUI(true)
        }

    }

    /**
     * Exactly one of the content group and the no-data text is visible at a time.
     */
    fun showContentOrErrorInfo(success: Boolean) {
        binding.groupContent.visible(success)
        binding.tvNoData.visible(success.not())
    }

    private fun refreshTopUI() {
        // Shows its own loading view for the fetch; the emitted value is ignored here and only
        // errors are logged.
        userRepository.getUserMiscInfoFromRemote()
            .compose(bind(showLoading = false))
            .doOnSubscribe { loadingView() }
            .doOnTerminate { stopLoadingView() }
            .subscribe({ }, { Timber.e(it) })
    }

    private fun subscribeRefreshTopUI() {
        userRepository.getUserMiscInfoFromLocal()
            .compose(bind(showLoading = false))
            .subscribe(
                {
                    // The full account header needs success true, is_device_login not true and a
                    // non-empty token. For example, a null token makes isEmpty()?.not() null,
                    // which fails == true and falls to the free branch.
                    if (it.success == true && it.data?.is_device_login != true && appPreferences.token?.isEmpty()?.not() == true) {
                        binding.tvAccount.text = it.data?.nick
                        // Expired accounts get the free header, while active ones get the VIP
                        // background with expire_at as the description.
                        if (it.data?.expired == true) {
                            if (isAdded)
                                binding.tvDesc.text = resources.getString(R.string.free_forever)
                            binding.tvVipAccount.visibility = View.GONE
                            binding.tvVipNormal.visibility = View.VISIBLE
                            binding.clAccount.setBackgroundResource(R.drawable.bg_account_top)
                        } else {
                            binding.tvDesc.text = it.data?.expire_at
                            binding.tvVipAccount.visibility = View.VISIBLE
                            binding.tvVipNormal.visibility = View.GONE
                            binding.clAccount.setBackgroundResource(R.drawable.bg_account_vip)
                        }
                    } else {
                        binding.tvAccount.text = it.data?.nick
                        if (isAdded)
                            binding.tvDesc.text = resources.getString(R.string.free_forever_1)
                        binding.tvVipAccount.visibility = View.GONE
                        binding.tvVipNormal.visibility = View.VISIBLE
                        binding.clAccount.setBackgroundResource(R.drawable.bg_account_top)
                    }

                },
                { Timber.e(it) }
            )
    }

    private fun dealClickEvents() {
        binding.clAccount.throttleClicks {
            // Device-login users are sent to phone login here and by the toolbar, redeem, restore
            // and subscribe actions.
            if (appPreferences.isDeviceLogin) parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.action_mainFragment_to_loginPhoneFragment)
            else
                parentFragment?.parentFragment?.findNavController()
                    ?.navigate(R.id.action_mainFragment_to_userInfoFragment)
        }

        binding.checkbox.throttleClicks {
            // viewModel.isChecked holds the agreement state, and the checkbox view is set to
            // mirror it after each toggle.
            viewModel.isChecked = !viewModel.isChecked
            binding.checkbox.isChecked = viewModel.isChecked
        }
        binding.toolbarAccount.setNavigationOnClickListener {
            if (appPreferences.isDeviceLogin) parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.action_mainFragment_to_loginPhoneFragment)
            else parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.action_mainFragment_to_QRScannerFragment)
        }
        binding.redeemCode.throttleClicks {

            if (appPreferences.isDeviceLogin) {
                parentFragment?.parentFragment?.findNavController()
                    ?.navigate(R.id.action_mainFragment_to_loginPhoneFragment)
            } else {
                val args = bundleOf("url" to appCache.siteCamilo)
                findNavController().navigate(R.id.action_mainFragment_to_webViewFragment, args)
            }

        }

        binding.restore.throttleClicks {
            checkIsNeedLoginAndDeal {
                viewModel.dealRestore()
            }

        }
        // The 2500 ms throttle blocks repeat taps while a purchase starts. For goodsType 3 with
        // the agreement unticked, the animation plays on the agreement row instead of paying.
        binding.subButton.throttleClicks(time = 2500L) {

            if (viewModel.isChecked.not() && goodsType == 3) {
                binding.llAgreenment.startAnimation(animation)
            } else {
                checkIsNeedLoginAndDeal {
                    viewModel.dealGoogleSubs(false)
                }
            }


        }
    }

    /**
     * Runs dealCallback only for users who are not device-logged-in; all others are sent to phone
     * login instead.
     */
    private fun checkIsNeedLoginAndDeal(dealCallback: () -> Unit) {
        if (appPreferences.isDeviceLogin) {
            parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.action_mainFragment_to_loginPhoneFragment)
        } else {
            dealCallback.invoke()
        }
    }

    fun showSelectPaymentDialog(isGiftAction: Boolean, onSelectPayment: (String)-> Unit) {
        // A null or empty payment list returns without a dialog, so onSelectPayment is never
        // called.
        if (viewModel.paymentList.isNullOrEmpty()) return
        SelectPaymentDialog(
            this@AccountFragment,
            isGiftAction = isGiftAction,
            payments = viewModel.paymentList!!,
            onSelectPayment = onSelectPayment
        ).show(parentFragmentManager, this::class.java.simpleName)
    }

    fun showSuccessDialog() {
        // Confirming the success dialog smooth-scrolls MainFragment's pager to index 1.
        PayResultDialog(
            this,
            PayResultDialog.Companion.PayResultType.SUCCESS,
            confirmCb = {
                (parentFragment as MainFragment).binding.viewPager2.setCurrentItem(1, true)
            }
        ).show(parentFragmentManager, this@AccountFragment::class.java.simpleName)
    }

    fun showFailedDialog(isNeedRefreshPay: Boolean = true, isPaypal: Boolean = false) {
        val fragmentManager = parentFragmentManager
        // When the fragment manager has already saved state, showing is posted to the main looper
        // instead of running at once.
        if (fragmentManager.isStateSaved) {
            Handler(Looper.getMainLooper()).post {
                showFailedDialogInternal(isNeedRefreshPay, isPaypal)
            }
        } else {
            showFailedDialogInternal(isNeedRefreshPay, isPaypal)
        }
    }

    private fun showFailedDialogInternal(isNeedRefreshPay: Boolean, isPaypal: Boolean) {
        // Confirming a failure calls viewModel.confirmSubPurchased with the same isPaypal flag the
        // caller passed.
        PayResultDialog(
            this,
            PayResultDialog.Companion.PayResultType.FAIL,
            isNeedRefreshPay = isNeedRefreshPay,
            failedConfirmCb = {
                viewModel.confirmSubPurchased(isPaypal)
            }
        ).show(parentFragmentManager, this@AccountFragment::class.java.simpleName)
    }

    fun showWaitingDialog() {
        PayResultDialog(
            this,
            PayResultDialog.Companion.PayResultType.WAITING
        ).show(parentFragmentManager, this@AccountFragment::class.java.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag("onActivityResult").d("account fragment onActivityResult")

        if (!isDetached) {
            // launchWhenStarted holds the forwarding until the lifecycle reaches STARTED, while
            // super runs at once after scheduling.
            lifecycleScope.launchWhenStarted {
                viewModel.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onRestart(isPaypalCallBack: ((Boolean) -> Unit)? = null) {
        Timber.tag("MainActivity").d("account fragment onRestart")
        if (!isDetached) {
            // Forwards to the view model once started, and passes its isPaypal result to the
            // optional callback when one is given.
            lifecycleScope.launchWhenStarted {
                Timber.tag("testPaypal").d("viewModel.onRestart")
                viewModel.onRestart { isPaypal -> isPaypalCallBack?.invoke(isPaypal) }
            }
        }
    }

    fun resetInAppPurchaseGoodsId() {
        val inappPurcharsesPendingList = appPreferences.inappPurcharsesPendingList
        // Drops the newest pending entry, with no effect on an empty list, then writes the list
        // back through the setter. For example, [a, b, c] becomes [a, b] and the log shows size 2.
        inappPurcharsesPendingList.removeLastOrNull()
        appPreferences.inappPurcharsesPendingList = inappPurcharsesPendingList
        Timber.tag("testGift").d("inappPurcharsesPendingList size: ${inappPurcharsesPendingList.size}")
    }

}
