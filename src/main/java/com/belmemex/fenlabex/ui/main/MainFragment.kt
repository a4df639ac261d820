/*
 * Hosts the main screen: a ViewPager2 of pages driven by a bottom navigation bar, plus a sliding
 * panel whose RecyclerView lists lines. Setup happens in the one-argument onViewCreated. It
 * publishes the fragment through appCache and picks the tab layout mode, then builds the pager and
 * navigation, wires the panel and subscribes to RxBus events. Those events refresh the home page's
 * lines, re-render the chosen line, fetch gift data, show gift dialogs and update red dots on the
 * navigation bar and the launcher icon. Gift events are counted in fields that persist between
 * events, and the bus subscriptions are released in onDestroyView.
 */
package com.belmemex.fenlabex.ui.main

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.ViewPagerAdapter
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.app.InitGiftDataAction
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentMainBinding
import com.belmemex.fenlabex.dialog.NewGiftDialog
import com.belmemex.fenlabex.dialog.NormalGiftDialog
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.belmemex.fenlabex.ui.home.issue.IssueFragment
import com.belmemex.fenlabex.ui.home.more.MoreFragment
import com.belmemex.fenlabex.ui.home.router.RouterFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.GetGiftsDataEvent
import com.fenlabex.common.event.RefreshLinesEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.ShowGiftDialogEvent
import com.fenlabex.common.event.ShowRule
import com.fenlabex.common.event.UpdateRedDotEvent
import com.fenlabex.common.event.UpdateSelectedLineUIEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.repo.model.GiftShow
import com.fenlabex.common.utils.getTomorrowZeroTime
import com.fenlabex.lib_statistics.StatisticsManager
import com.fenlabex.proxy.lines.LineTag
import com.fenlabex.proxy.lines.LinesManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class MainFragment() : BaseFragment<FragmentMainBinding>(R.layout.fragment_main,
    isUseTransparentStatusBar = true
), SlidingPanelAction, PingAction {
    /**
     * Read from the fragment arguments in onViewCreated, and false when the argument is absent.
     */
    var isNeedConnect: Boolean = false
    var isRelay: Boolean = false
    /**
     * Number of INIT gift events whose type differed from the previous one, since the dialog was
     * last shown through the store-billing branch; reset to 0 when the dialog is shown.
     */
    private var showGiftDialogCount = 0
    /**
     * Same counter as showGiftDialogCount, but for CLICK gift events, so the two rules never share
     * progress.
     */
    private var showGiftDialogCountForClick = 0
    /**
     * Type of the last INIT gift event. Because it starts at 0, a first event whose type is 0 does
     * not advance the counter.
     */
    private var lastType = 0
    private var lastTypeForClick = 0
    /**
     * Page fragments in bottom-navigation order: home, account, issue, router, more.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        HomeFragment(),
        AccountFragment(),
        IssueFragment(),
        RouterFragment(),
        MoreFragment()
    )
    /**
     * The fragment itself is passed as the view model's construction parameter; onViewCreated also
     * sets viewModel.fragment.
     */
    val viewModel: MainViewModel by viewModel { parametersOf(this) }
    val linesManager: LinesManager by inject()
    val appPreferences: AppPreferences by inject()
    val systemRepository: SystemRepository by inject()
    val statisticsManager: StatisticsManager by inject()
    val appCache: AppCache by inject()
    val app: BaseApplication by inject()

    lateinit var dslAdapter: DslAdapter
    var accountFragment: AccountFragment? = null
    lateinit var homeFragment: HomeFragment

    var lineTag: LineTag = LineTag.GROUP
    /**
     * Pairs each line tab with the id of its clickable container in the panel layout.
     */
    var groupArray: Array<Pair<LineTag, Int>> = arrayOf(
        LineTag.GROUP to R.id.cl_group,
        LineTag.DELAY to R.id.cl_delay_sort,
        LineTag.GOOD to R.id.cl_good_recommend,
        LineTag.RECENT to R.id.cl_recently
    )
    /**
     * Pairs each line tab with the id of its label text view, in the same tab order as groupArray.
     */
    var tvArray: Array<Pair<LineTag, Int>> = arrayOf(
        LineTag.GROUP to R.id.tv_line_location_group,
        LineTag.DELAY to R.id.tv_line_delay_sort,
        LineTag.GOOD to R.id.tv_line_good_recommend,
        LineTag.RECENT to R.id.tv_line_recent_use
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the activity's fragment manager, so any fragment there can
        // post "requestKey". It is tied to viewLifecycleOwner, so it stops when this view is
        // destroyed. On a result, the fragment cached as the main fragment switches its pager to
        // page 1 with animation.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            bundle.getString("resultKey")
            Timber.tag("testresult").d("resultKey:$requestKey")

                (appCache.mainFragment as? MainFragment)?.binding?.viewPager2?.setCurrentItem(1, true)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Published first, because dealShowGiftDialog and the result listener reach this fragment
        // through appCache.mainFragment rather than through this.
        appCache.mainFragment = this
        viewModel.fragment = this

        // The tab mode must be settled before initBottomNavAndViewPager2, which reads
        // openTabMenuTemp both when hiding menu items and on every page change. A value already in
        // the cache wins over the stored preference.
        appCache.openTabMenuTemp = if (appCache.openTabMenu == null) {
            Timber.tag("openTabMenu").d(" MainPage static 进入了首页还是为空，则赋值appCache.openTabMenu=appPreferences.openTabMenu(${appPreferences.openTabMenu}) ")
            appPreferences.openTabMenu
        } else {
            Timber.tag("openTabMenu").d(" MainPage static 进入了首页，appCache.openTabMenu不为空(${appCache.openTabMenu})，则赋值appCache.openTabMenu=appCache.openTabMenu ")
            appCache.openTabMenu
        }

        initBottomNavAndViewPager2()
        // homeFragment must be assigned before initRxBus, because the RefreshLinesEvent handler
        // reads this lateinit field and would throw if an event arrived first.
        homeFragment = (binding.viewPager2.adapter as ViewPagerAdapter).createFragment(0) as HomeFragment
        accountFragment = (binding.viewPager2.adapter as ViewPagerAdapter).createFragment(1) as AccountFragment
        isNeedConnect = arguments?.getBoolean("isNeedConnect") ?: false
        Timber.tag("testViewCreated").d("onViewCreated,$this,isNeedConnect:$isNeedConnect")
        binding.slidingLayout.setDragView(R.id.drag_view)
        // The adapter and layout manager are attached to the panel list before initClick and the
        // bus handlers can ask for lines to be rendered.
        dslAdapter = DslAdapter()
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        binding.pannel.rv.adapter = dslAdapter
        binding.pannel.rv.layoutManager = LinearLayoutManager(requireContext())
        initClick()
        initRxBus()
        // The custom badge on the third navigation item is added only until the user has clicked
        // that hotspot.
        if (!appPreferences.isClickHotSpot) {
            setBadge()

        }
        // 桌面角标重置为 0
        updateDesktopBadge()
    }

    private fun initRxBus() {

        //刷新列表
        RxBus.rxBus.ofType(RefreshLinesEvent::class.java).subscribe {
            Timber.tag("testRefreshLinesEvent").d("---> 收到 RefreshLinesEvent")
            // A replayed event can come before the pager has attached the home page, which loads its lines itself.
            homeFragment.takeIf { it.isAdded }?.initLinesData()
        }.registerInBus(this)

        // Re-renders the panel's chosen line on every event; the whole line list is rebuilt only
        // when the event asks for it.
        RxBus.rxBus.ofType(UpdateSelectedLineUIEvent::class.java).subscribe {
            renderLineSelectLayout(it.line)
            if (it.isNeedRenderLinesList) {
                renderLines()
            }

        }.registerInBus(this)

        //获取礼包数据
        RxBus.rxBus.ofType(GetGiftsDataEvent::class.java).subscribe {
            (app as InitGiftDataAction).getGiftsData(it.isNeedShowDialog)
        }.registerInBus(this)

        //展示礼包弹窗
        rxBusRegisterShowGiftDialogEvent()


        // 订阅 UpdateRedDotEvent
        RxBus.rxBus.ofType(UpdateRedDotEvent::class.java)
            .subscribe {
                // 重新请求数据并更新红点
                systemRepository.getNotificationStatistics()
                    .compose(this.bind())
                    .subscribe({ res ->
                        val tooltipNewIds = res.data?.tooltip_new.orEmpty().mapNotNull {
                            // Maps server codes to navigation tabs and drops unknown codes. For
                            // example, tooltip_new [1, 3, 5] puts dots on issue and more only.
                            when (it) {
                                1 -> R.id.issueFragment
                                2 -> R.id.routerFragment
                                3 -> R.id.moreFragment
                                else -> null
                            }
                        }
                        // Dots are only added for listed tabs. Tabs not listed keep their current
                        // dot unless the list is empty, in which case all three tab dots are
                        // hidden.
                        if (tooltipNewIds.isNotEmpty()) {
                            tooltipNewIds.forEach { id ->
                                // 显示红色圆点
                                showPureRedDot(id)
                            }

                        } else {
                            //如果没有未读的提醒
                            hideRedDot(R.id.issueFragment)
                            hideRedDot(R.id.routerFragment)
                            hideRedDot(R.id.moreFragment)
                        }
                        // When the server reports a new popup, the home tab's navigation dot is
                        // hidden and appCache.isHomeShowDot is set to true instead.
                        if (res.data?.popup_new == 1) {
                            hideRedDot(R.id.homeFragment)
                            appCache.isHomeShowDot = true
                        } else {
                            appCache.isHomeShowDot = false
                        }
                        //更新桌面角标
                        val unreadCount = res.data?.tooltip_new.orEmpty().count()
                        updateDesktopBadge(unreadCount)
                    }, {
                        Timber.tag("UpdateRedDotEvent").e(it, "获取红点状态失败")
                    })
            }
            .registerInBus(this)

    }

    /**
     * 展示礼包弹窗
     */
    private fun rxBusRegisterShowGiftDialogEvent() {

        RxBus.rxBus.ofType(ShowGiftDialogEvent::class.java).subscribe({

            // Only Google Play builds, and Huawei builds that use Huawei pay, go through the
            // counting branch. Every other build shows the dialog on the first event.
            if (!BuildEnv.isGooglePlay && (!BuildEnv.isHuawei || !appPreferences.isUseHuaweiPay)) {
                // 非谷歌渠道，以及未使用华为支付的华为渠道
                run {
                    Timber.tag("testGift").d("other ShowGiftDialogEvent:$it")
                    when (it.showRule) {
                        // An INIT event can ask for the dialog to be deferred to the home page.
                        // The current gift detail is then parked in giftDetailForHomeFragment and
                        // nothing is shown here.
                        ShowRule.INIT -> {
                            //主页
                            if (it.isNeedShowDialogInHomeFragment) {
                                appCache.giftDetailForHomeFragment = appCache.giftDetail
                                return@subscribe
                            }
                            // Within this INIT branch the CLICK test is false, so
                            // appCache.giftDetail is what gets shown.
                            dealShowGiftDialog(
                                if (it.showRule == ShowRule.CLICK) appCache.giftDetailForClick
                                else appCache.giftDetail
                            )
                        }

                        ShowRule.CLICK -> {
                            //Click
                            dealShowGiftDialog(
                                if (it.showRule == ShowRule.CLICK) appCache.giftDetailForClick
                                else appCache.giftDetail
                            )
                        }

                    }
                }
            } else {
                // google play 或使用华为支付的华为渠道

                Log.d("testGift", "ShowGiftDialogEvent:$it")
                // Each rule copies any price the event carries into its cached gift detail, and
                // only shows the dialog once enough distinct-type events have arrived.
                when (it.showRule) {
                    ShowRule.INIT -> {
                        //主页
                        Timber.tag("testGift").d("showGiftDialogCount:$showGiftDialogCount")
                        // Only a change of type counts. For a gift_type other than 1, events typed
                        // A, A, B give counts 1, 1, 2, and the dialog shows on the B event, after
                        // which the count returns to 0.
                        if (lastType != it.type) showGiftDialogCount++
                        lastType = it.type
                        it.priceAmountMicros?.let { amount ->
                            appCache.giftDetail?.priceAmountMicros = amount
                        }
                        it.priceCurrencyCode?.let { code ->
                            appCache.giftDetail?.priceCurrencyCode = code
                        }
                        // gift_type 为 1 时触发一次即展示，否则需触发两次
                        val requiredCount = if (appCache.giftDetail?.gift_type == 1) 1 else 2
                        // A gift_type of 1 needs a single counted event. If the cached detail is
                        // null, requiredCount is 2.
                        if (showGiftDialogCount < requiredCount) return@subscribe
                        // Reset before the home-page check, so a deferred dialog also starts a new
                        // count.
                        showGiftDialogCount = 0
                        Timber.tag("testGift").d("init google show TestGiftDialog")
                        if (it.isNeedShowDialogInHomeFragment) {
                            appCache.giftDetailForHomeFragment = appCache.giftDetail
                            return@subscribe
                        }
                        dealShowGiftDialog(appCache.giftDetail)
                    }

                    ShowRule.CLICK -> {
                        //Click
                        Timber.tag("testGift")
                            .d("showGiftDialogCountForClick:$showGiftDialogCountForClick")
                        // Counted separately from INIT events, with the same change-of-type rule
                        // and the same 1-or-2 threshold taken from giftDetailForClick.
                        if (lastTypeForClick != it.type) showGiftDialogCountForClick++
                        lastTypeForClick = it.type
                        it.priceAmountMicros?.let { amount ->
                            appCache.giftDetailForClick?.priceAmountMicros = amount
                        }
                        it.priceCurrencyCode?.let { code ->
                            appCache.giftDetailForClick?.priceCurrencyCode = code
                        }
                        // gift_type 为 1 时触发一次即展示，否则需触发两次

                        val requiredCount =
                            if (appCache.giftDetailForClick?.gift_type == 1) 1 else 2
                        if (showGiftDialogCountForClick < requiredCount) return@subscribe
                        showGiftDialogCountForClick = 0

                        Timber.tag("testGift").d("click google show TestGiftDialog")
                        dealShowGiftDialog(appCache.giftDetailForClick)
                    }

                }

            }
        }, {
            // Errors from the gift subscription are only logged.
            Timber.tag("testGift").e(it, "Error subscribing to RxBus")

        }).registerInBus(this, "ShowGiftDialogEvent")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every bus subscription registered with this fragment, so handlers never touch a
        // destroyed binding.
        RxBus.unRegister(this)
        Timber.tag("testGift").d("onDestroyView")
    }

    override fun onResume() {
        super.onResume()

        Timber.tag("testGift").d("onResume")
        Timber.tag("testcheckIsNeedRefreshLines").d("---> onResume")
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        Timber.tag("testGift").d("onViewDestroy")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the home flag held in the shared cache.
        appCache.isGotoHome = false
        Log.d("MainFragment","onDestroy: ")
        Timber.tag("testGift").d("onDestroy:$this")
        // The bus is reset only on the second and later destroy. The first destroy just sets the
        // flag; its subscriptions were already released with the view.
        if (appCache.isNeedResetRxBus) {
            Timber.tag("testGift").d("---> isNeedResetRxBus true onDestroy:$this")
            RxBus.unRegister(this)
            RxBus.resetBus()
        } else {
            appCache.isNeedResetRxBus = true
            Timber.tag("testGift").d("---> isNeedResetRxBus false onDestroy:$this")
        }
    }

    /**
     * Does nothing for device logins or a null detail. Otherwise gift_type 1 opens NewGiftDialog
     * and any other type opens NormalGiftDialog in SUCCESS mode. Both dialogs are hosted by the
     * cached main fragment rather than this instance, and neither opens while a custom dialog is
     * showing. The show is recorded by dealAfterShowGiftDialog once the dialog's view is created.
     */
    fun dealShowGiftDialog(giftDetail: GetGiftDetailResponse?) {
        if (appPreferences.isDeviceLogin) return

        Timber.tag("testGift")
            .d("---> 1 dealShowGiftDialog giftDetail == null ${giftDetail == null}")
        Timber.tag("testGift").d("---> 1 dealShowGiftDialog giftDetail$giftDetail")
        if (giftDetail != null) {
            Timber.tag("testGift").d("---> 2 dealShowGiftDialog")
            if (giftDetail.gift_type == 1) {
                Timber.tag("testGift").d("---> 3 dealShowGiftDialog")
                // If the cached main fragment is missing or not a BaseFragment, nothing is shown.
                val fragment = appCache.mainFragment as? BaseFragment<*>
                fragment?.let {
                    if (appCache.isShowingCustomDialog) {
                        Timber.tag("testGift").d("自定义弹窗展示中，停止礼包弹窗的展示")
                        return
                    }
                    val newGiftDialog = NewGiftDialog(
                        fragment,
                        giftDetail,
                        onViewCreated = {
                            dealAfterShowGiftDialog(giftDetail)
                        })

                    // Uses the host's parent fragment manager, with the host's class name as the
                    // tag.
                    newGiftDialog.show(fragment.parentFragmentManager, fragment.javaClass.simpleName)
                    Timber.tag("testGift").d("展示礼包弹窗")
                }
            } else {
                Timber.tag("testGift").d("---> 4 dealShowGiftDialog")
                Timber.tag("testGift").d("---> 4 dealShowGiftDialog \$${appCache.mainFragment}")
                val fragment = appCache.mainFragment as? BaseFragment<*>
                fragment?.let {
                    if (appCache.isShowingCustomDialog) {
                        Timber.tag("testGift").d("自定义弹窗展示中，停止礼包弹窗的展示")
                        return
                    }
                    Timber.tag("testGift").d("展示礼包弹窗")

                    NormalGiftDialog(
                        fragment,
                        NormalGiftDialog.Companion.PayResultType.SUCCESS,
                        giftDetail = giftDetail,
                        onViewCreated = {
                            dealAfterShowGiftDialog(giftDetail)
                        }).show(fragment.parentFragmentManager, fragment.javaClass.simpleName)
                }
            }
        } else {
            Timber.tag("testGift").d("---> giftDetail==null")
        }

    }

    /**
     * Reloads the shown-gift list from preferences, then adds or updates the entry for this gift
     * id with a show time just past tomorrow's midnight, and writes the list back. If preferences
     * hold no list, nothing is recorded or saved.
     */
    private fun dealAfterShowGiftDialog(it1: GetGiftDetailResponse) {
        appCache.showedGifts = appPreferences.showedGifts
        val giftShow: GiftShow? = appCache.showedGifts?.firstOrNull { it1.id == it.id }
        if (giftShow == null) {
            appCache.showedGifts?.add(GiftShow(
                it1.id, getTomorrowZeroTime()+1
            )
            )
        } else {
            // The entry found by id is edited in place, so the list saved below already carries
            // the new time.
            giftShow.showTime = getTomorrowZeroTime()+1
        }
        appCache.showedGifts?.let {
            appPreferences.showedGifts = it
        }
    }

    /**
     * Hides navigation items according to openTabMenuTemp. Mode 0 hides items 2 and 3, mode 1
     * hides item 3, and mode 2 hides item 2, or items 2 and 3 when the router is off. Any other
     * mode hides item 3 only when the router is off.
     */
    private fun initBottomNavAndViewPager2() {
        // 设置底部导航栏menu的显示和隐藏
        when (appCache.openTabMenuTemp) {
            0 -> {
                binding.bottomNav.menu.getItem(2).isVisible = false
                binding.bottomNav.menu.getItem(3).isVisible = false
            }

            1 -> {
                binding.bottomNav.menu.getItem(3).isVisible = false
            }

            2 -> {
                // 路由器开启时只隐藏第 2 项，否则第 2、3 项都隐藏
                if (appPreferences.isOpenRouter) {
                    binding.bottomNav.menu.getItem(2).isVisible = false
                } else {
                    binding.bottomNav.menu.getItem(2).isVisible = false
                    binding.bottomNav.menu.getItem(3).isVisible = false
                }
            }

            else -> {
                if (!appPreferences.isOpenRouter) {
                    binding.bottomNav.menu.getItem(3).isVisible = false
                }
            }
        }

        binding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The pager does not save or restore its own state, so pages are built fresh each time
            // the view is recreated.
            isSaveEnabled = false
            adapter = ViewPagerAdapter(this@MainFragment)
            // Keeps up to three pages on each side of the current one alive while off screen.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 菜单项被隐藏时，页面下标与菜单下标不一致，需要映射到对应的菜单项
                    when {
                        // Hidden items shift the menu. In mode 1, with item 3 hidden, page 3
                        // belongs to menu item 4 (more).
                        appCache.openTabMenuTemp == 1 && position == 3 -> {
                            binding.bottomNav.menu.getItem(4).isChecked = true
                        }

                        // In mode 0, items 2 and 3 are hidden, so page 2 belongs to menu item 4.
                        appCache.openTabMenuTemp == 0 && position == 2 -> {
                            binding.bottomNav.menu.getItem(4).isChecked = true
                        }

                        // In mode 2 with the router on, only item 2 is hidden, so page 2 is the
                        // router item 3. With the router off, page 2 maps to item 4.
                        appCache.openTabMenuTemp == 2 && position == 2 -> {
                            if (appPreferences.isOpenRouter) {
                                binding.bottomNav.menu.getItem(3).isChecked = true
                            } else binding.bottomNav.menu.getItem(4).isChecked = true
                        }

                        // Mode 3, from the else branch, hides item 3 only when the router is off,
                        // so page 3 is the router item when it is on and the more item otherwise.
                        appCache.openTabMenuTemp == 3 && position == 3 -> {
                            if (appPreferences.isOpenRouter) {
                                binding.bottomNav.menu.getItem(3).isChecked = true
                            } else binding.bottomNav.menu.getItem(4).isChecked = true
                        }

                        appCache.openTabMenuTemp == 2 && position == 3 -> {
                            binding.bottomNav.menu.getItem(4).isChecked = true
                        }

                        else -> {
                            // With nothing hidden before the page, the page index equals the menu
                            // index.
                            binding.bottomNav.menu.getItem(position).isChecked = true
                        }
                    }

                }
            })

        }
        // Must run after the adapter is set, since it changes the pager's inner RecyclerView.
        binding.viewPager2.desensitization()
        binding.bottomNav.apply {
            setOnItemSelectedListener { item ->
                // ---> navigates to the specific Fragment by selected item

                when (item.itemId) {
                    R.id.homeFragment -> binding.viewPager2.setCurrentItem(0, false)
                    R.id.accountFragment -> binding.viewPager2.setCurrentItem(1, false)
                    R.id.issueFragment -> binding.viewPager2.setCurrentItem(2, false)
                    R.id.routerFragment -> {
                        // Mode 2 places the router page at position 2 instead of 3. The more item
                        // always goes to page 4.
                        if (appCache.openTabMenuTemp != 2) binding.viewPager2.setCurrentItem(
                            3,
                            false
                        ) else binding.viewPager2.setCurrentItem(
                            2,
                            false
                        )
                    }

                    R.id.moreFragment -> binding.viewPager2.setCurrentItem(4, false)
                }
                // Returning true marks the tapped item as selected.
                true
            }
            // A null tint list makes the menu icons show their own colours.
            itemIconTintList = null
            // Iterate through the MenuItems: set OnLongClickListener for all of them on the MenuItemView
            menu.let { m ->
                m.children.forEach { menuItem ->
                    findViewById<View>(menuItem.itemId)?.setOnLongClickListener {
                        // Consuming the long press stops the navigation item's default long-click
                        // behaviour.
                        return@setOnLongClickListener true
                    }
                }
            }

        }

    }

    /**
     * 显示纯色小红点角标
     * @param menuItemId 底部导航项ID
     */
    fun showPureRedDot(menuItemId: Int) {

            // Reuses the tab's badge if one exists. Clearing the number turns it into a plain dot
            // rather than a count, offset up and inward from the top-end corner.
            val badgeDrawable = binding.bottomNav.getOrCreateBadge(menuItemId)
            badgeDrawable.isVisible = true
            badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
            badgeDrawable.clearNumber()
            badgeDrawable.backgroundColor = Color.parseColor("#FF3B30")
            badgeDrawable.verticalOffset = -8
            badgeDrawable.horizontalOffset = -8

    }
    /**
     * 隐藏导航项红点
     * @param itemId 导航项ID
     */
    fun hideRedDot(itemId: Int) {
        // getOrCreateBadge means hiding a tab that never had a dot creates an invisible badge for
        // it.
        binding.bottomNav.getOrCreateBadge(itemId).isVisible = false
    }

    /**
     * 更新桌面应用图标角标
     * @param unreadCount 未读数量
     */
    private fun updateDesktopBadge(unreadCount: Int = 0) {
        // Called with no argument from onViewCreated to reset the launcher count to 0. Any
        // exception from the statistics manager is logged and swallowed.
        try {
            statisticsManager.setBadgeNumber(context, unreadCount)
            Timber.tag("Badge").d("更新桌面角标: $unreadCount")
        } catch (e: Exception) {
            Timber.tag("Badge").e(e, "更新桌面角标失败")
        }
    }

    /** The top of the line panel (renderTopPanel): the chosen line, the relay/direct tab and the group sub-tab. */
    suspend fun topPanelBlock() = renderSlidingPanel()

    private fun initClick() {

        initPanelActionClick()
    }


    lateinit var image: ImageView
    fun setBadge(isHide: Boolean? = false) {
        // Reaches the third item view, index 2, through the menu view's children and adds the
        // inflated badge layout to it. It keeps the badge's image view in image; isHide is not
        // read.
        val menuView = binding.bottomNav.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(2) as BottomNavigationItemView
        val badge = LayoutInflater.from(context).inflate(R.layout.layout_badge_view, menuView, false)
        itemView.addView(badge)
        image = badge.findViewById(R.id.tv_badge)!!

    }

     /**
      * Uses reflection to triple the inner RecyclerView's touch slop, so a horizontal drag must
      * travel three times as far before the pager starts paging; for example 8 px becomes 24 px.
      * If either field is missing or inaccessible, the exception is ignored and the slop stays
      * unchanged.
      */
     fun ViewPager2.desensitization() {
        try {
            // 用反射获取mRecyclerView对象
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField[this] as RecyclerView
            // 使用反射修改mTouchSlop为3倍
            val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            val mTouchSlop = mTouchSlopField[mRecyclerView] as Int
            mTouchSlopField[mRecyclerView] = mTouchSlop * 3

        } catch (ignore: Exception) {

        }
    }
}
