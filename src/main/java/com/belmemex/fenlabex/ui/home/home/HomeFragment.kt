/*
 * Drives the home screen: the connect button, line and mode selection, the banner, the quick-start
 * app row, the pushed-message marquee, the hotspot danmuku and the server-driven popups. onCreate
 * registers the fragment with MainActivity and its parent MainFragment and checks for updates.
 * onViewCreated builds the views and subscribes to RxBus events, and onViewDestroy releases them.
 * onResume then runs the one-shot checks for the gift dialog, the quick-start list, a pending
 * auto-connect and the custom popups. State shared with other screens travels through AppCache and
 * AppPreferences, such as the pending gift, the popup list and a connect tap paused for GPS
 * permission.
 */
package com.belmemex.fenlabex.ui.home.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil

import com.example.fob_ads_lib.WaterfallsManager
import com.tordevio.update.UpdateAppUtil
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.ImageAdapter
import com.belmemex.fenlabex.adapter.QuickStartAppInHomeAdapter
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.manager.QuestionTipManager
import com.belmemex.fenlabex.connect.ConnectAction
import com.belmemex.fenlabex.databinding.FragmentHomeBinding
import com.belmemex.fenlabex.dialog.ConnectSuccessBottomSheetDialog
import com.belmemex.fenlabex.dialog.CustomDialog
import com.belmemex.fenlabex.dialog.LineModeDialog
import com.belmemex.fenlabex.dialog.RealNameDialog
import com.belmemex.fenlabex.dialog.UpdateAppDialog
import com.belmemex.fenlabex.ui.main.LineGroupItem
import com.belmemex.fenlabex.ui.main.LineItem
import com.belmemex.fenlabex.ui.main.MainActivity
import com.belmemex.fenlabex.ui.main.MainFragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.connection_check.ConnectionCheckManager
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.event.AllowedGPSEvent
import com.fenlabex.common.event.ExitLoginEvent
import com.fenlabex.common.event.RealNameVerifySuccessEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateBannerEvent
import com.fenlabex.common.event.UpdateHotSpotEvent
import com.fenlabex.common.event.UpdateMessageEvent
import com.fenlabex.common.event.UpdateSelectedLineUIEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.Banner
import com.fenlabex.common.repo.model.HasShowCustomDialogConfig
import com.fenlabex.common.repo.model.Item0
import com.fenlabex.common.utils.isToday
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import com.fenlabex.lib_statistics.LocationManager
import com.fenlabex.proxy.lines.LOCATION_PERMISSION_REQUEST_CODE
import com.fenlabex.proxy.lines.LinesManager
import com.fenlabex.proxy.log.ConnectionInfoManager
import com.youth.banner.indicator.CircleIndicator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

import splitties.init.appCtx
import splitties.toast.createToast

import timber.log.Timber

import unnamed.LocationUtils

/**
 * connectClick, setBanner, initDanmukulight, hideDanmuku, stopDanmuku, checkLogin,
 * checkAndReconnectSameLine, updateChannelInfoLayout, initRequestPermissionLauncher and
 * setTipGpsPermission are called here but not declared in this class. They resolve through the
 * supertypes or through declarations visible from this package.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home, true),
    ConnectAction, BannerAction, CheckConnectionAction, DanmukuAction {
    /**
     * Koin builds the view model with this fragment as a parameter. onStart, onStop, onViewCreated
     * and onViewDestroy forward their lifecycle calls to it.
     */
    val homeViewModel: HomeViewModel by viewModel { parametersOf(this) }
    val systemRepository: SystemRepository by inject()
    val giftRepository: GiftRepository by inject()
    val appPreferences: AppPreferences by inject()
    val mainScope: CoroutineScope by inject()
    private val userRepository: UserRepository by inject()
    val linesManager: LinesManager by inject()
    val appCache: AppCache by inject()
    val app: BaseApplication by inject()
    val waterfallsManager: WaterfallsManager by inject()
    val connectionCheckManager: ConnectionCheckManager by inject()
    val connectionLogManager: ConnectionLogManager by inject()
    var connectSuccessBottomSheetDialog: ConnectSuccessBottomSheetDialog? = null
    val connectionInfoManager: ConnectionInfoManager by inject()

    var isDanmukuPrepared: Boolean = false

    val questionTipManager: QuestionTipManager by inject()
    /**
     * Stays null until initView loads the translate_question_shake animation.
     */
    var animationQuestion: Animation? = null
    val analyticsTrackingManager: AnalyticsTrackingManager by inject()


    var lastSelectedLineId: Int = 0
    val channelRepository: ChannelRepository by inject()
    var list: List<AppModel> = ArrayList()
    val locationManager: LocationManager by inject()
    var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Assigned in initLineModeDialog during onViewCreated and replaced on ExitLoginEvent. The
     * tvMode click and the RealName/ExitLogin bus handlers read it, so they must not run before
     * onViewCreated.
     */
    lateinit var lineModeDialog: LineModeDialog

    var cancelConnectDialog: AlertDialog? = null
    var checkCount: Int = 0
    /**
     * Written only by INIT and INIT_IMMEDIATELY hotspot events that carry a non-null url. An event
     * without a url keeps the previous value.
     */
    var hotspotH5HrefUrl: String? = null
    var isClickConnectionButton: Boolean = false
    var isLoadingBanners: Boolean = false
    /**
     * Counts INIT hotspot events and is never reset in this class, so only the second INIT
     * triggers initDanmukulight.
     */
    var updateHotSpotCount: Int = 0

    //选择了社交模块但是没有开启人脸验证
    var selectedIdLineMode: Int = 0
    var isNeedConnectOnlyOnce: Boolean = false
    var lastExpendedLineGroupItem: LineGroupItem? = null
    var selectedItemLine: LineItem? = null

    /**
     * The same list instance is handed to ImageAdapter in initView. Being a val, it has to be
     * changed in place for the banner to see new entries.
     */
    val banners = mutableListOf<Banner>()
    /**
     * Read once from preferences when the fragment object is constructed. Later preference changes
     * are not reflected unless this field is reassigned.
     */
    var selectedLineId = appPreferences.selectedLineId

    /**
     * Consumed by the checkAndLoadAdsAndConfig callback. The first callback only clears it, and
     * every later one may refill the ad caches.
     */
    var isFirstIntoHome: Boolean = true

    //本次需不需要切换渠道
    var isNeedChangeChannel: Boolean = false

    //是否要自动连接、断开
    var isNeedAutoConnectOrDisconnect: Boolean = false

    val locationUtils: LocationUtils by inject()

    /**
     * Runs before any view exists. The fragment must be hosted as a child of MainFragment, because
     * mainFragment casts parentFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.setHomeFragment(this)

        // Set before checkIsShowUpdateDialog so its response normally takes the show-now branch.
        // The deferred branch runs only if something else clears this flag before the response
        // arrives.
        appCache.isGotoHome = true
        linesManager.refreshAutoLineName(requireContext())
        mainFragment.homeFragment = this

        checkIsShowUpdateDialog()
    }

    /**
     * Huawei builds hand off to UpdateAppUtil with only the activity and skip the server query.
     * Other builds fetch update info and act only when the response succeeded, carries a non-empty
     * version and the host is still a MainActivity. Request errors are swallowed by the empty
     * error handler.
     */
    private fun checkIsShowUpdateDialog() {
        if (BuildEnv.isHuawei()) {
            UpdateAppUtil().update(requireActivity())
            return
        }
        systemRepository.getUpdateInfo()
            .compose(this.bind())
            .subscribe({ result ->
                if (result.success &&
                    result.data?.update_info != null &&
                    result.data?.update_info?.version != null &&
                    result.data?.update_info?.version!!.isNotEmpty() &&
                    activity != null &&
                    requireActivity().supportFragmentManager != null &&
                    activity is MainActivity
                ) {
                    val frgmentManager = requireActivity().supportFragmentManager
                    // If the home screen has not yet been reached, the update info is stashed in
                    // AppCache together with a flag, so it can be shown after the splash ad hides.
                    if (appCache.isGotoHome) {
                        // On Google Play the dialog appears only when is_force_upgrade is
                        // non-null, and that flag decides whether the dialog is forced. The tag is
                        // the fragment's simple class name.
                        if (BuildEnv.isGooglePlay()) {
                            result.data?.update_info?.is_force_upgrade?.let { isForceUpgrade ->
                                UpdateAppDialog(isForceUpgrade).show(
                                    frgmentManager,
                                    this::class.simpleName
                                )
                            }
                        } else {
                            // 从响应中获取版本号的整数表示，缺失时为 0
                            val serverVersionCode = result.data?.update_info?.version?.toInt() ?: 0

                            // 检查应用的当前版本代码是否小于服务器提供的版本代码
                            if (BuildEnv.versionCode() < serverVersionCode) {
                                // The version is parsed as an integer and compared with the
                                // installed code. For example, installed 120 and server "125"
                                // update, while server "120" does nothing. All seven values below
                                // must be non-null, otherwise no update starts. whatsnew is not
                                // checked: it is passed through toString(), which turns a null
                                // into the text "null".
                                val updateInfo = result.data?.update_info
                                val downloadUrl = updateInfo?.download_url
                                val checksum = updateInfo?.checksum
                                val versionName = updateInfo?.version_name
                                val version = updateInfo?.version
                                val isForceUpgrade = updateInfo?.is_force_upgrade
                                // Reads activity once, so the reference that was null-checked is
                                // the same one passed to UpdateAppUtil.
                                val currentActivity = activity
                                val size = updateInfo?.size

                                // 任一必要字段缺失时不更新
                                if (downloadUrl != null && checksum != null && versionName != null &&
                                    version != null && isForceUpgrade != null && currentActivity != null &&
                                    size != null
                                ) {
                                    // 使用更新请求中的参数调用更新应用的方法
                                    UpdateAppUtil().update(
                                        // 传递Activity的上下文
                                        currentActivity,
                                        // 下载更新的URL
                                        downloadUrl,
                                        // 传递应用图标的资源ID
                                        R.mipmap.ic_launcher,
                                        // 更新包的校验和
                                        checksum,
                                        // 可读的版本名称
                                        versionName,
                                        // 更新包大小
                                        size,
                                        // 更新内容
                                        updateInfo?.whatsnew.toString(),
                                        //完整的版本号
                                        version,
                                        // 是否为强制更新
                                        isForceUpgrade,
                                    )
                                }
                            }
                        }
                    } else {
                        // The deferred path shows nothing here. It only records the info for
                        // whichever screen reads isNeedShowUpdateDialogAfterHideSplashAd.
                        appCache.isNeedShowUpdateDialogAfterHideSplashAd = true
                        appCache.updateInfo = result.data?.update_info
                    }
                }
            }, {
            })
    }

    /**
     * Keeps the elements of first that also occur in second, in first's order, with duplicates
     * dropped by toSet. Example: [1,2,2,3] and [2,3,4] give {2,3}. Each element is looked up in
     * second with a linear scan.
     */
    fun <T> findCommon(first: List<T>, second: List<T>): Set<T> {
        return first.filter { it in second }.toSet()
    }

    override fun onStart() {
        super.onStart()
        homeViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        homeViewModel.onStop()
    }

    /**
     * Evaluated on every access, so it reflects the current parent. It throws if the parent is
     * missing or is not a MainFragment.
     */
    val mainFragment: MainFragment get() = (parentFragment as MainFragment)

    /**
     * The order of these calls matters. The mode dialog must exist before dealClickEvents and
     * initRxBus reference it. initView installs the adapters before initData loads lines.
     * initRxBus registers the UpdateMessageEvent subscriber before the event is sent at the end.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        homeViewModel.onViewCreated()

        if (BuildEnv.isHuawei()) {
            binding.icTransoLogo.setImageResource(R.drawable.huawei_fenlabex_logo)
        }

        initRequestPermissionLauncher(view)

        initLineModeDialog()

        dealClickEvents()

        initView()

        initData()

        initMarquee()

        initRxBus()

        // Picked up by the UpdateMessageEvent subscriber just registered, which runs getMessage to
        // fill the marquee.
        RxBus.send(UpdateMessageEvent())
    }

    /**
     * Every subscription is tied to this fragment through registerInBus and dropped by
     * RxBus.unRegister(this) in onViewDestroy. This matters because several handlers touch binding
     * and lineModeDialog, which exist only while the view does.
     */
    private fun initRxBus() {
        // appCache.isUserClickAllowedGPSTmp holds the argument of a connect tap that was held back
        // for location permission. When the permission arrives, that tap is replayed with
        // connectClick(value, false). The field is then cleared, null or not, so a later event
        // cannot replay it again.
        RxBus.rxBus.ofType(AllowedGPSEvent::class.java)
            .subscribe {
                Timber.tag("testAllowGPS").d("AllowedGPSEvent")
                appCache.isUserClickAllowedGPSTmp?.apply {
                    Timber.tag("testAllowGPS").d("AllowedGPSEvent ---> connectClick")
                    connectClick(this, false)
                }
                appCache.isUserClickAllowedGPSTmp = null
            }.registerInBus(this)

        RxBus.rxBus.ofType(UpdateSelectedLineUIEvent::class.java)
            .subscribe { event ->
                updateChannelInfoLayout(event.line)
            }.registerInBus(this)

        // Fired when the network comes back. It reloads the banner, then lets
        // checkAndLoadAdsAndConfig refill any empty ad caches.
        RxBus.rxBus.ofType(UpdateBannerEvent::class.java)
            .subscribe({
                Timber.tag("WaterfallsManager").d("网络恢复，重新加载广告配置，直接进入首页")
                setBanner()
                checkAndLoadAdsAndConfig()
            }, {
            }).registerInBus(this)

        RxBus.rxBus.ofType(UpdateMessageEvent::class.java)
            .subscribe {
                getMessage()
            }.registerInBus(this)

        RxBus.rxBus.ofType(UpdateHotSpotEvent::class.java)
            .subscribe {

                when (it.type) {
                    // Trace of INIT events: the first stores the url and counts 1 with nothing
                    // drawn, the second counts 2 and initialises the danmuku, and a third counts 3
                    // without re-initialising. INIT_IMMEDIATELY bypasses the counter, START calls
                    // initDanmukulight(false), and STOP hides the danmuku.
                    UpdateHotSpotEvent.Type.INIT -> {
                        Timber.tag("testDanmuku").d("INIT")
                        it.url?.apply {
                            hotspotH5HrefUrl = this
                        }

                        // 第二次收到时才初始化弹幕
                        updateHotSpotCount++
                        if (updateHotSpotCount == 2) {
                            Timber.tag("testDanmuku").d("initDanmukulight")
                            initDanmukulight()
                        }
                    }

                    UpdateHotSpotEvent.Type.INIT_IMMEDIATELY -> {
                        Timber.tag("testDanmuku").d("INIT_IMMEDIATELY")
                        it.url?.apply {
                            hotspotH5HrefUrl = this
                        }
                        Timber.tag("testDanmuku").d("hotspotH5HrefUrl2: $hotspotH5HrefUrl")
                        initDanmukulight()

                    }

                    UpdateHotSpotEvent.Type.START -> {
                        Timber.tag("testDanmuku").d("START")
                        initDanmukulight(false)
                    }

                    UpdateHotSpotEvent.Type.STOP -> {
                        Timber.tag("testDanmuku").d("STOP")
                        hideDanmuku()
                    }
                }


            }.registerInBus(this)

        // Completes the social-mode switch that initLineModeDialog deferred to RealNameDialog. It
        // stores "social" in preferences and the dialog, then asks checkAndReconnectSameLine
        // whether to reconnect. Only on true does it tick the icon for selectedIdLineMode, the id
        // saved when the dialog opened, and reset the others, the same as
        // checkAndReconnectSameLineInDialog.
        RxBus.rxBus.ofType(RealNameVerifySuccessEvent::class.java)
            .subscribe({

                appPreferences.mode = "social"
                lineModeDialog.selectedMode = "social"

                checkAndReconnectSameLine("social") { isNeedConnect ->
                    if (!isNeedConnect) return@checkAndReconnectSameLine
                    //更新UI
                    lineModeDialog.clIds.forEach { id ->
                        if (selectedIdLineMode == id) {
                            lineModeDialog.findViewById<ImageView>(layoutIdToImageId(id))
                                ?.setImageResource(
                                    R.drawable.home_ic_mode_selected
                                )
                        } else {
                            lineModeDialog.findViewById<ImageView>(layoutIdToImageId(id))
                                ?.setImageResource(
                                    R.drawable.home_ic_mode_normal
                                )
                        }
                    }
                }


            }, {
            }).registerInBus(this)

        // Reverts to smart_app mode on logout. initLineModeDialog then replaces the dialog whose
        // selectedMode was just set with a freshly built one.
        RxBus.rxBus.ofType(ExitLoginEvent::class.java)
            .subscribe({
                //做智能模式的退出登录逻辑
                appPreferences.mode = "smart_app"
                lineModeDialog.selectedMode = "smart_app"

                initLineModeDialog()
            }, {
            }).registerInBus(this)
    }

    /**
     * The marquee is visible only after getMessage found a pushed message. Tapping it passes that
     * message's content, created_at, id and title to the detail screen, and each value is null if
     * no message is cached.
     */
    private fun initMarquee() {
        binding.tvMarquee.throttleClicks {
            Timber.tag("message").d("message:${appCache.pushMessageToHome}")
            val bundle =
                bundleOf("content" to appCache.pushMessageToHome?.content, "created_at" to appCache.pushMessageToHome?.created_at, "id" to appCache.pushMessageToHome?.id, "title" to appCache.pushMessageToHome?.title)

            findNavController().navigate(
                R.id.action_mainFragment_to_messageDetailFragment,
                bundle
            )
        }
    }

    /**
     * Releases connectView while binding is still valid, before the view is torn down.
     */
    override fun onBeforeDestroyView() {
        super.onBeforeDestroyView()
        binding.connectView.destory()
    }

    /**
     * Unregistering from RxBus here keeps the bus handlers from touching a destroyed binding.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()
        homeViewModel.onDestroyView()
        RxBus.unRegister(this)
        stopDanmuku()
    }

    /**
     * Does nothing when local test ads are forced. In the config callback, the first call only
     * clears isFirstIntoHome. Later calls load "main" only when its cache is empty, and "splash"
     * only when its cache is empty and the build is not Huawei. Example: main 0 and splash 2 load
     * only main. requireActivity inside the callback needs the fragment to still be attached when
     * the config arrives.
     */
    fun checkAndLoadAdsAndConfig() {
        if (BuildEnv.isForceUseLocalTestAd()) {
            return
        }
        app.loadAdsConfig {

            // 第一次进入首页时只重置标记，不加载
            if (isFirstIntoHome) {
                isFirstIntoHome = false
                return@loadAdsConfig
            }

            val sizeOfMain = app.adManager.getCacheAdSize("main")
            val sizeOfSplash = app.adManager.getCacheAdSize("splash")
            Timber.tag("WaterfallsManager")
                .d("main广告缓存为：${sizeOfMain},splash广告缓存为：${sizeOfSplash},(只有为 0 时才加载,华为渠道不加载)")

            if (sizeOfMain == 0) {
                waterfallsManager.load("main", requireActivity()) {}
            }

            if (sizeOfSplash == 0 && !BuildEnv.isHuawei()) {
                waterfallsManager.load("splash", requireActivity()) {}
            }
        }
    }

    private fun initData() {
        initLinesData()
    }

    /**
     * On success, the first notification with is_push_home set and not yet read becomes
     * appCache.pushMessageToHome and drives the marquee. With no such notification, or an empty or
     * failed response, the marquee hides and isShowHotMessage decides on the broadcast views.
     * Request errors change nothing.
     */
    fun getMessage() {
        systemRepository.getNotification(1, 1000)
            .compose(this.bind())
            .subscribe({ result ->
                if (result.success && result.data?.notifications?.isNotEmpty() == true) {
                    result.data?.notifications?.apply {
                        // 获取第一个 is_push_home = true 且未读的通知
                        appCache.pushMessageToHome = this.firstOrNull { it.is_push_home && !it.read }
                        Timber.tag("message")
                            .d("appCache.pushMessageToHome:${appCache.pushMessageToHome}")

                        // 如果存在则显示 tvMarquee，否则隐藏
                        if (appCache.pushMessageToHome != null) {
                            binding.tvMarquee.visibility = View.VISIBLE
                            // 设置 tvMarquee 的文本为第一个置顶消息的标题
                            binding.tvMarquee.text =
                                appCache.pushMessageToHome?.title ?: ""
                            // 隐藏 dpvBroadcast 和 dpvBroadcast1
                            binding.dpvBroadcast.visibility = View.GONE
                            binding.dpvBroadcast1.visibility = View.GONE
                        } else {
                            binding.tvMarquee.visibility = View.GONE

                            isShowHotMessage()
                        }
                    }
                } else {
                    binding.tvMarquee.visibility = View.GONE

                    isShowHotMessage()
                }
            }, {
            })
    }


    /**
     * When logged in, lines load through MainFragment's view model and loadFinished is handed
     * over. Otherwise the channel layout is cleared with null, and loadFinished is never invoked
     * on that path.
     */
    fun initLinesData(loadFinished: (() -> Unit)? = null) {
        // 检查是否已登录
        this.checkLogin({
            loadLinesDataFromMainFragment(loadFinished)
        }, {
            updateChannelInfoLayout(null)
        }, true)

    }

    //初始化线路数据，直接读取
    private fun loadLinesDataFromMainFragment(loadFinished: (() -> Unit)? = null) {
        val parent = mainFragment
        // Any exception from the parent's view model is printed and swallowed. loadFinished may
        // then never be called.
        try {
            parent.viewModel.loadLinesData(
                this,
                loadFinished
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //从远程获取新线路数据
    private fun loadLinesDataFromRemote() {
        mainFragment.viewModel.loadLinesFromRemote(this)
    }

    /**
     * The connect button always calls the single-argument connectClick(true). The banner adapter
     * is bound to the shared banners list and to the activity's lifecycle.
     */
    private fun initView() {
        //连接服务器
        binding.connectView.setOnConnectClickListener {
            connectClick(true)
        }

        // A span count of 1 with horizontal orientation makes a single row that scrolls sideways,
        // which holds the at most three apps set in checkAndRefreshQuickStartAppList.
        binding.recycleStartApp.layoutManager =
            GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        binding.ivHomeBanner.apply {
            addBannerLifecycleObserver(requireActivity())
                .setAdapter(ImageAdapter(this@HomeFragment.banners, this@HomeFragment))
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setIndicator(CircleIndicator(requireContext()))
        }

        animationQuestion =
            AnimationUtils.loadAnimation(requireContext(), R.anim.translate_question_shake)
    }

    /**
     * With openTabMenuTemp at 0 or 2, both broadcast views hide and the marquee is left as is. Any
     * other value, for example 1, shows both broadcast views and hides the marquee. getMessage
     * hides the marquee before calling this, so either way at most one of the two displays shows.
     */
    fun isShowHotMessage() {
        // 当前临时打开的 tab 为 0 或 2 时隐藏热点播报
        if (appCache.openTabMenuTemp == 0 || appCache.openTabMenuTemp == 2) {
            binding.dpvBroadcast.visibility = View.GONE
            binding.dpvBroadcast1.visibility = View.GONE
        } else {
            binding.dpvBroadcast.visibility = View.VISIBLE
            binding.dpvBroadcast1.visibility = View.VISIBLE
            binding.tvMarquee.visibility = View.GONE
        }
    }

    /**
     * These checks run on every resume, including returns from other screens. Each one clears its
     * own flag or cache entry so it fires only once.
     */
    override fun onResume() {
        super.onResume()

        checkIsNeedShowGiftDialog()

        checkAndRefreshQuickStartAppList()

        checkIsNeedAutoConnect()
        //直接检查弹窗数据
        checkIsNeedShowCustomDialog()
    }

    /**
     * 检查是否需要展示自定义弹窗
     */
    fun checkIsNeedShowCustomDialog() {
        // Runs only when a popup list is cached and no custom dialog is currently showing, so
        // resuming while one is open does not stack a second one.
        if (appCache.pupDialog != null && !appCache.isShowingCustomDialog) {
            processAndShowFirstValidPopup(appCache.pupDialog, appPreferences.hasShowCustomDialogConfig)
        }
    }

    /**
     * 按 list 顺序遍历，找到第一个需要展示的弹窗并触发弹窗
     * @param itemList 后端返回的数据（Item0 的 list）
     * @param configList 本地存储的已展示配置（包含 popup_no 和 has_pop_number）
     */
    fun processAndShowFirstValidPopup(
        itemList: List<Item0>?,
        configList: List<HasShowCustomDialogConfig>
    ) {
        val item0Data = itemList?.takeIf { it.isNotEmpty() } // 使用 takeIf 过滤空列表
            ?: run {
                Timber.tag("testCustomDialog").d("Item0 列表为空或 null，无弹窗可展示")
                return
            }

        // 不是今天展示过的，先清空已展示配置
        if (!isToday(appPreferences.currentDialogShowTime)) {
            appPreferences.hasShowCustomDialogConfig = mutableListOf()
            Timber.tag("testCustomDialog").d("isToday：${isToday(appPreferences.currentDialogShowTime)},已清空配置")
        } else {
            Timber.tag("testCustomDialog").d("isToday：${isToday(appPreferences.currentDialogShowTime)}，继续走流程")
        }

        // 遍历 list（按原始顺序）
        for (item0 in item0Data) {
            // 通过 popup_no 在 configList 中查找对应配置
            val hasConfig = configList.firstOrNull { it.popup_no == item0.popup_no }
            Timber.tag("testCustomDialog")
                .d("通过 popup_no 在 configList 中查找对应配置:$hasConfig")

            // At most one popup is shown per call. Example: items [A, B], where A's config has 0
            // remaining and B has no config: A is skipped and B is shown. While the gift dialog is
            // showing, the whole call stops at the first eligible item instead of trying later
            // ones.
            when {
                // 本地无配置或剩余次数大于 0 → 需要展示，直接触发并退出
                hasConfig == null || hasConfig.has_pop_number > 0-> {
                    if (appCache.isShowGiftDialog) {
                        Timber.tag("testCustomDialog")
                            .d("礼包弹窗正在展示中，停止遍历$item0")
                        return
                    } else {
                        Timber.tag("testCustomDialog")
                            .d("符合所有条件，展示弹窗，停止遍历$item0")
                        // 执行弹窗展示逻辑
                        showWhenImageReady(this, item0)
                        return
                    }
                }
                // 次数不足 → 跳过当前弹窗
                else -> {
                    Timber.tag("testCustomDialog")
                        .d("跳过弹窗: ${item0.popup_no} (原因: 无配置或次数不足)")
                    continue
                }
            }
        }

        // 遍历结束，无弹窗展示
        Timber.tag("testCustomDialog").d("所有 Item0 弹窗次数不足，无弹窗展示")
    }

    /**
     * 检查是否需要展示礼包弹窗
     */
    private fun checkIsNeedShowGiftDialog() {
        // The pending gift is cleared only after it has been shown. If its product is already in
        // paidedProductIdList, the method returns early and keeps the gift, so it is checked again
        // on each resume. A null goodsId matches only if the paid list contains null.
        if (appCache.giftDetailForHomeFragment == null) {
            return
        }
        val productId =
            appCache.giftDetailForHomeFragment?.goods?.goodsId
        if (appCache.paidedProductIdList.contains(productId)) {
            Timber.tag("testGift")
                .d("checkIsNeedShowGiftDialog productId:${productId} in paidedProductIdList return")
            return
        }
        mainFragment.dealShowGiftDialog(appCache.giftDetailForHomeFragment)
        //展示后置空
        appCache.giftDetailForHomeFragment = null
    }

    /**
     * 检查是否要重新刷新快速访问应用列表
     */
    fun checkAndRefreshQuickStartAppList() {
        // The flag is cleared before the adapter is built, so a thrown exception does not cause a
        // retry on the next resume. If the app list is still empty, the flag stays set and a later
        // resume tries again.
        if (appCache.isNeedCheckQuickStartApp) {
            if (appCache.sortedAllProxyAppList.isNotEmpty()) {
                appCache.isNeedCheckQuickStartApp = false

                // The blacklist is a comma-separated preference value compared against each app's
                // packages. Example: sorted [system, A, B (blacklisted), C, D] yields A, C, D, the
                // first three that survive both filters in their sorted order.
                try {
                    //1.读取黑名单，过滤掉黑名单中的应用
                    val blackList = appPreferences.appBlacklist.split(",").toList()
                    //2.取前三个

                    // 设置 RecyclerView 的 Adapter
                    binding.recycleStartApp.adapter = QuickStartAppInHomeAdapter(
                        requireContext(),
                        appCache.sortedAllProxyAppList
                            .filterNot { it.isSystem } // 使用 Kotlin 的 filterNot 方法过滤掉系统应用
                            .filterNot { blackList.contains(it.packages) }
                            .take(3)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A one-shot request from elsewhere. It is consumed on the next resume, which triggers the
     * same connectClick(true) as a button tap.
     */
    private fun checkIsNeedAutoConnect() {
        if (isNeedAutoConnectOrDisconnect) {
            isNeedAutoConnectOrDisconnect = false
            connectClick(true)
        }
    }


    private fun dealClickEvents() {
        // Navigation goes through the parent's NavController, because the destinations are actions
        // of mainFragment.
        binding.clStartApp.throttleClicks {
            parentFragment?.run {
                findNavController()?.navigate(R.id.action_mainFragment_to_quickStartAppFragment)
            }
        }
        // China app store builds refresh the installed app list before the mode dialog opens.
        binding.tvMode.throttleClicks {
            if(BuildEnv.isChinaAppStore()){
                app.getInstalledApps()
            }

            lineModeDialog.show()
        }
        binding.ivQuestion.throttleClicks {
            val bundle = bundleOf("url" to appCache.questionLink)
            parentFragment?.run {
                findNavController()?.navigate(
                    R.id.action_mainFragment_to_webViewFragment,
                    bundle
                )
            }

            analyticsTrackingManager.trackCount("quesiton_click")
        }

        // context!! needs the fragment to be attached when the click fires. The same holds for the
        // line selector below.
        binding.tvFeedback.throttleClicks {
            val bundle = bundleOf(
                "url" to appCache.siteTickets,
                "title" to context!!.resources.getString(R.string.customer_service)
            )
            parentFragment?.run {
                findNavController()?.navigate(
                    R.id.action_mainFragment_to_webViewFragment,
                    bundle
                )
            }
        }
        // When the line label shows the refresh text, the tap reloads the line list. Otherwise it
        // expands MainFragment's sliding panel, the same as showLineSelect.
        binding.rlLineSelect.throttleClicks {
            val tag = binding.tvHomeLine.text.toString()
            if (tag == context!!.resources.getString(R.string.refresh_line_list)) {
                initLinesData()
            } else {
                mainFragment.binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
        }
    }

    /**
     * 展示弹窗的核心方法
     * @param homeFragment 首页Fragment实例
     * @param item 需要展示的弹窗数据
     */
    fun showWhenImageReady(
        homeFragment: HomeFragment,
        item: Item0
    ) {
        // 获取上下文
        val appContext = homeFragment.requireContext()

        // 获取图片加载器，使用应用自定义加载器优先，降级到默认加载器
        val imageLoader = runCatching {
            // Looks up the application from Koin's root scope. If that lookup throws, runCatching
            // yields null and the loader falls back to the one for the fragment's context.
            val appScope = GlobalContext.get().scopeRegistry.rootScope.get<BaseApplication>()
            Coil.imageLoader(appScope)
        }.getOrNull() ?: Coil.imageLoader(appContext)

        // The coroutine runs in the fragment's lifecycleScope, not the view's. The isAdded and
        // view checks before and after the IO work cover the case where the view was destroyed in
        // between.
        lifecycleScope.launch {
            // 检查 Fragment 是否还存活
            if (!homeFragment.isAdded || homeFragment.view == null) {
                Timber.tag("testCustomDialog").w("HomeFragment 已销毁，放弃显示弹窗")
                return@launch
            }

            // 预加载弹窗图片
            val drawable = withContext(Dispatchers.IO) {
                // A null drawable still leads to a dialog, just without an image.
                loadDrawable(appContext, item, homeFragment, imageLoader)
            }

            // 准备弹窗图片缓存
            withContext(Dispatchers.IO) {
                // Runs after the first load finishes. Its result is discarded, and only its side
                // effect on the image loader's cache is kept.
                loadSuccessDrawable(appContext, item, homeFragment, imageLoader)
            }

            // 再次检查 Fragment 状态
            if (!homeFragment.isAdded || homeFragment.view == null) {
                Timber.tag("testCustomDialog").w("HomeFragment 已销毁，放弃显示弹窗")
                return@launch
            }

            // 安全显示弹窗
            try {
                // showNow commits synchronously. It throws IllegalStateException once the fragment
                // manager has saved its state, which the first catch logs instead of crashing.
                drawable?.let { nonNullDrawable ->
                    CustomDialog(homeFragment, nonNullDrawable, item, imageLoader)
                        .showNow(
                            homeFragment.parentFragmentManager,
                            "custom_dialog_${item.popup_no}"
                        )
                } ?: run {
                    // 即使没有图片也要显示弹窗
                    CustomDialog(homeFragment, null, item, imageLoader)
                        .showNow(
                            homeFragment.parentFragmentManager,
                            "custom_dialog_${item.popup_no}"
                        )
                }
            } catch (e: IllegalStateException) {
                Timber.tag("testCustomDialog").e(e, "Failed to show dialog - Fragment state lost")
            } catch (e: Exception) {
                Timber.tag("testCustomDialog").e(e, "Failed to show dialog")
            }
        }
    }

    /**
     * 处理 Location 权限授予成功后的逻辑
     */
    fun handleLocationPermissionGranted() {
        // 更新权限请求状态为 false，表示权限请求已完成
        setTipGpsPermission(false)

        // AllowedGPSEvent reaches the initRxBus subscriber, which replays the connect tap stored
        // in appCache.isUserClickAllowedGPSTmp.
        Timber.tag("testGPS").d("权限已授予")

        // 记录日志，表示 GPS 权限已授予
        Timber.tag("testAllowGPS").d("---> GPS 权限已授予")
        // 发送已授权 GPS 权限的事件，触发与 GPS 权限相关的业务逻辑
        RxBus.send(AllowedGPSEvent())
    }

    /**
     * 处理 Location 权限被拒绝后的逻辑
     */
    fun handleLocationPermissionDenied() {
        // 更新权限请求状态为 false，表示权限请求已完成
        setTipGpsPermission(false)

        // 记录日志，表示 GPS 权限请求被拒绝
        Timber.tag("testAllowGPS").d("---> 请求 GPS 权限被拒绝")
        // The stored connect tap is left in appCache here, not cleared. The toast falls back to
        // the application context when the fragment is detached.
        Timber.tag("testGPS").d("权限被拒绝")
        // 显示提示信息，通知用户请求的权限未授予
        createToast(context ?: appCtx, R.string.gps_permission_not_allow, Toast.LENGTH_SHORT).show()
    }

    /**
     * 权限请求结果回调
     * @param requestCode 权限请求的标识码，用于区分不同权限请求
     * @param permissions 请求的权限列表
     * @param grantResults 授权结果数组，每个元素表示对应权限的授权状态
     */
    fun onRequestGPStPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 如果请求码是 9，则处理定位权限的请求结果
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {

            // 重置权限请求状态
            setTipGpsPermission(false)

            // 遍历所有授权结果，打印调试信息
            grantResults.forEachIndexed { index, result ->
                Timber.tag("testAllowGPS").d("grantResults [$index]:$result")
            }

            // 检查前两个权限中是否有被授予的
            val isLocationPermissionGranted =
                grantResults.getOrNull(0)?.let { it == PackageManager.PERMISSION_GRANTED } == true
                        || grantResults.getOrNull(1)
                    ?.let { it == PackageManager.PERMISSION_GRANTED } == true

            // Counts as granted when index 0 or 1 is PERMISSION_GRANTED. Example: [DENIED,
            // GRANTED] is granted, while [] or [DENIED] falls to the denied branch and shows the
            // toast. Results for other request codes are ignored entirely.
            if (grantResults.isNotEmpty() && isLocationPermissionGranted) {
                // 至少一个定位权限被授予，发送权限已授予事件
                Timber.tag("testGPS").d("权限已授予")
                Timber.tag("testAllowGPS").d("---> GPS 权限已授予") // 日志记录权限已授予的状态

                // 发送权限授予的事件
                RxBus.send(AllowedGPSEvent())

            } else {
                // 权限被拒绝，记录日志并显示权限被拒绝的提示信息
                Timber.tag("testAllowGPS").d("---> 请求 GPS 权限被拒绝")
                Timber.tag("testGPS").d("权限被拒绝")
                createToast(context ?: appCtx, R.string.gps_permission_not_allow, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 展示线路选择界面
     */
    fun showLineSelect() {
        // 设置侧滑面板为展开状态，显示线路选择界面
        mainFragment.binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    /**
     * The url comes from appCache.staticData and is null when no static data is loaded.
     */
    fun gotoCustomerService() {
        val bundle =
            bundleOf("url" to appCache.staticData?.customer_service_url)
        parentFragment?.run {
            findNavController()?.navigate(R.id.action_mainFragment_to_webViewFragment, bundle)
        }
    }

    /**
     * Maps a mode row's container id to the id of its check image. Example: cl_global_mode gives
     * ck_global_mode, and any id not listed, including the fixed-mode row, gives ck_fix_mode.
     */
    private fun layoutIdToImageId(lyId: Int): Int {
        return when (lyId) {
            R.id.cl_smart_mode -> R.id.ck_smart_mode
            R.id.cl_global_mode -> R.id.ck_global_mode
            R.id.cl_social_mode -> R.id.ck_social_mode
            else -> R.id.ck_fix_mode
        }
    }

    /**
     * The icons change only when checkAndReconnectSameLine reports true: selectedId's row gets the
     * selected icon and every other row in clIds gets the normal one.
     */
    private fun checkAndReconnectSameLineInDialog(
        dialog: LineModeDialog,
        fragment: HomeFragment,
        selectedMode: String,
        selectedId: Int) {
        fragment.checkAndReconnectSameLine(selectedMode){ isNeedConnect ->
            if (!isNeedConnect) return@checkAndReconnectSameLine
            //更新UI
            dialog.clIds.forEach { id ->
                if (selectedId == id) {
                    dialog.findViewById<ImageView>(
                        fragment.layoutIdToImageId(id)
                    )
                        ?.setImageResource(R.drawable.home_ic_mode_selected)
                } else {
                    dialog.findViewById<ImageView>(
                        fragment.layoutIdToImageId(id)
                    )
                        ?.setImageResource(R.drawable.home_ic_mode_normal)
                }
            }
        }
    }

    /**
     * Choosing social mode on a device login opens phone login. A face-verified user reconnects
     * straight away. Anyone else has the chosen row id saved in selectedIdLineMode before
     * RealNameDialog opens, and the RealNameVerifySuccessEvent handler finishes the switch.
     * Non-social modes reconnect directly.
     */
    private fun initLineModeDialog() {
        lineModeDialog = LineModeDialog(requireContext()) {
            //增加回调
            callback = { selectedId, selectedMode ->
                if (selectedMode == "social") {
                    // Navigation here goes through the grandparent fragment's NavController, while
                    // tvEditor and ivSocial below use the parent's.
                    if (appPreferences.isDeviceLogin) {
                        // 设备登录时跳转登录页
                        parentFragment?.parentFragment?.let {
                            it.findNavController()
                                ?.navigate(R.id.action_mainFragment_to_loginPhoneFragment)
                        }
                    } else {
                        // 检查用户详细信息
                        if (appCache.userInfo?.is_face_verification == true) {
                            // 已经进行人脸验证
                            // 检查并重连同一条线路
                            checkAndReconnectSameLineInDialog(this@LineModeDialog, this@HomeFragment, selectedMode, selectedId)
                        } else {
                            // 未进行人脸验证，弹出实名认证对话框
                            selectedIdLineMode = selectedId
                            RealNameDialog().show(parentFragmentManager, javaClass.simpleName)
                        }
                    }
                } else {
                    // 检查并重连同一条线路
                    checkAndReconnectSameLineInDialog(this@LineModeDialog, this@HomeFragment, selectedMode, selectedId)
                }
            }
            // The editor link opens the proxy app list, and ivSocial opens the social mode
            // description.
            tvEditor = {
                parentFragment?.let {
                    it.findNavController()
                        ?.navigate(R.id.action_mainFragment_to_proxyAppFragment)
                }
            }
            ivSocial = {
                parentFragment?.let {
                    it.findNavController()
                        ?.navigate(R.id.action_mainFragment_to_socialDescripFragment)
                }
            }
        }
    }

    companion object {
        const val CHECK_COUNT_MAX = 100
    }
}
