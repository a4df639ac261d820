/*
 * Screens subclass this with a layout id. onCreateView inflates it, onViewCreated wires back
 * handling and calls the view-only hook, and onDestroyView closes every loading UI before the
 * views go. Three loading UIs live in separate fields: a cancelable dialog driven by bind(), an
 * overlay on the activity's content, and an uncancelable dialog; each show call does nothing while
 * its own one is up. Failed repository results reach checkAndTipErrorInfo, which turns an invalid
 * token into a single login-expired dialog and other failures into toasts. The MainScope is
 * cancelled in onDestroy, so coroutines launched on the fragment outlive the view but not the
 * fragment.
 */
package com.belmemex.fenlabex.common.base

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.dialog.LoginTokenInvalidDialog
import com.fenlabex.base_mobile.databinding.DialogLoadingBinding
import com.fenlabex.base_mobile.databinding.DialogLoadingViewBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RefreshLinesEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.ShowGiftDialogEvent
import com.fenlabex.common.event.ShowRule
import com.fenlabex.common.event.UpdateAccountTopUI
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.isLogin
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import splitties.init.appCtx
import splitties.toast.longToast
import splitties.toast.toast
import com.belmemex.fenlabex.grpc.Resource as GrpcResource

/**
 * Base of every screen: inflates the data-binding layout, owns the loading UI, ties Rx requests to
 * the view's life and turns failed results into tips.
 *
 * isLightMode asks for dark status-bar icons; isUseTransparentStatusBar lets the content draw
 * under a transparent status bar; with handleBackPress the system back goes to onBackPressed().
 */
abstract class BaseFragment<B : ViewDataBinding>(
    private val layoutId: Int,
    private val isLightMode: Boolean = false,
    private val isUseTransparentStatusBar: Boolean = false,
    private val handleBackPress: Boolean = false
) : Fragment(), CoroutineScope by MainScope() {

    /** Set in onCreateView; reading it before, or after the view is destroyed, throws. */
    lateinit var binding: B

    /** The root view, null while the fragment has no view. */
    var contentView: View? = null
        /**
         * Set together with binding and cleared after super.onDestroyView, so screens can test it
         * for a live view.
         */
        private set

    /** The shake played on an agreement row that the user has to tick first. */
    val animation: Animation by lazy {
        // Loaded on first use, which needs the fragment to be attached (requireContext). Once
        // loaded, it is reused for every shake.
        AnimationUtils.loadAnimation(requireContext(), R.anim.translate_checkbox_shake)
    }

    /**
     * Resolved from Koin's global context on first use, so the fragment needs no Koin scope. A
     * read before Koin has started throws.
     */
    private val appCache: AppCache by lazy { GlobalContext.get().get() }
    private val userRepository: UserRepository by lazy { GlobalContext.get().get() }
    private val systemRepository: SystemRepository by lazy { GlobalContext.get().get() }
    private val giftRepository: GiftRepository by lazy { GlobalContext.get().get() }

    private var loadingDialog: Dialog? = null
    private var globalLoadingDialog: Dialog? = null
    private var loadingOverlay: View? = null
    /**
     * Remembered so that onResume's applyStatusBar does not undo a dark-icon request made through
     * setToolbar.
     */
    private var statusDarkRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Bound views follow the view's lifecycle, not the fragment's, which outlives its view on
        // the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        contentView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (handleBackPress) {
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and added again for each new view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBackPressed()
                })
        }
        // Called after the back callback is registered. A callback the screen adds here is newer,
        // so the dispatcher runs it first.
        onViewCreated(view)
    }

    /** The hook screens override; called from the standard onViewCreated. */
    open fun onViewCreated(view: View) {}

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because all screens share the activity's window and the last
        // screen may have changed it.
        applyStatusBar()
    }

    override fun onDestroyView() {
        // Order matters: the hook still sees live views, the three loading UIs close while the
        // fragment is still added, and only then do the views go and contentView become null.
        onBeforeDestroyView()
        stopLoading()
        stopLoadingView()
        stopGlobalLoading()
        super.onDestroyView()
        contentView = null
        onViewDestroy()
    }

    /** Called while the views still exist, before the view is torn down. */
    open fun onBeforeDestroyView() {}

    /** Called after the view is gone. */
    open fun onViewDestroy() {}

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope this class delegates to, so coroutines started with launch here
        // stop now and not when the view goes.
        cancel()
    }

    /** Back: one step up the navigation graph, or the activity's own back when there is none. */
    open fun onBackPressed() {
        // findNavController throws when the fragment is not in a NavHost. runCatching turns that
        // into false, and the activity finishes.
        val popped = runCatching { findNavController().navigateUp() }.getOrDefault(false)
        if (!popped) activity?.finish()
    }

    private fun applyStatusBar() {
        val window = activity?.window ?: return
        if (isUseTransparentStatusBar) {
            window.statusBarColor = Color.TRANSPARENT
        }
        // A true value means dark icons for a light bar. Either isLightMode or a setToolbar
        // request turns it on; otherwise every resume resets it to false.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            isLightMode || statusDarkRequested
    }

    /**
     * Makes the toolbar the action bar (menus of the screen go in it). The navigation button runs
     * onBack, or onBackPressed() without one; needSetStatusDark gives dark status-bar icons.
     */
    fun setToolbar(
        toolbar: Toolbar,
        showBack: Boolean = true,
        needSetStatusDark: Boolean = false,
        onBack: (() -> Unit)? = null
    ) {
        (activity as? AppCompatActivity)?.run {
            // Only an AppCompatActivity host gets the action bar. Elsewhere the toolbar still gets
            // its navigation listener below.
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        }
        if (showBack) {
            // onBack?.invoke() yields Unit when onBack is set and null when it is not, so the
            // elvis calls onBackPressed() only without onBack.
            toolbar.setNavigationOnClickListener { onBack?.invoke() ?: onBackPressed() }
        }
        if (needSetStatusDark) {
            // Once set, this stays set for the life of this fragment, so every later
            // applyStatusBar keeps dark icons.
            statusDarkRequested = true
            activity?.window?.let {
                WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * The extension form for use inside a toolbar block. It never asks for dark status-bar icons.
     */
    fun Toolbar.setToolbar(showBack: Boolean = true, onBack: (() -> Unit)? = null) =
        this@BaseFragment.setToolbar(this, showBack, onBack = onBack)

    /**
     * Runs the request on io, delivers on the main thread, and with showLoading shows the loading
     * dialog until it ends. The answer arrives even after the view is gone: the callers check for
     * that themselves (context ?: appCtx, isAdded), and some leave the screen before it comes.
     */
    fun <T : Any> bind(showLoading: Boolean = true): FlowableTransformer<T, T> =
        FlowableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { if (showLoading) AndroidSchedulers.mainThread().scheduleDirect { loading() } }
                .doFinally { if (showLoading) AndroidSchedulers.mainThread().scheduleDirect { stopLoading() } }
        }

    /** A cancelable loading dialog. */
    fun loading() {
        // Two bind() requests at once share this one dialog: the second finds it showing and adds
        // none, and whichever ends first dismisses it. Detached fragments get no dialog.
        if (loadingDialog?.isShowing == true || !isAdded) return
        loadingDialog = createLoadingDialog(cancelable = true).also { it.show() }
    }

    fun stopLoading() {
        loadingDialog?.dismiss()
        // Clearing the field lets the next loading() build a new dialog.
        loadingDialog = null
    }

    /** A loading indicator over the screen that leaves back navigation free; false removes it. */
    open fun loadingView(show: Boolean = true) {
        if (!show) return stopLoadingView()
        // One overlay at a time, and none once the fragment is detached.
        if (loadingOverlay != null || !isAdded) return
        // The overlay goes into the activity's content frame, not binding.root, so it covers the
        // whole screen. That is also why onDestroyView must remove it, or it would stay after this
        // screen is gone.
        val content = requireActivity().findViewById<ViewGroup>(android.R.id.content) ?: return
        val overlay = DialogLoadingViewBinding.inflate(layoutInflater, content, false).root
        // Clickable, so touches stop at the overlay. Back presses go through the dispatcher, not
        // through views, and still work.
        overlay.isClickable = true
        content.addView(
            overlay, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        loadingOverlay = overlay
    }

    open fun stopLoadingView() {
        // Removed from whatever parent it has; an overlay already detached needs nothing removed.
        loadingOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingOverlay = null
    }

    /** A loading dialog that cannot be cancelled, not even by back; false takes it away. */
    fun globalLoading(show: Boolean = true) {
        if (!show) return stopGlobalLoading()
        if (globalLoadingDialog?.isShowing == true || !isAdded) return
        // Kept in its own field, so the stopLoading that bind calls never closes this dialog.
        globalLoadingDialog = createLoadingDialog(cancelable = false).also { it.show() }
    }

    fun stopGlobalLoading() {
        globalLoadingDialog?.dismiss()
        globalLoadingDialog = null
    }

    private fun createLoadingDialog(cancelable: Boolean): Dialog =
        Dialog(requireContext(), com.fenlabex.base_mobile.R.style.loading_dialog).apply {
            setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
            setCancelable(cancelable)
            // A touch outside never closes either kind; only the cancelable one closes on back.
            setCanceledOnTouchOutside(false)
        }

    /**
     * The tip for a failed result. An invalid token is not a message to read but a state to leave:
     * the login-expired dialog, which leads to the login screen, shows instead of a toast (once).
     * Any other failure (network, timeout, server message) is toasted, unless it has no text.
     */
    fun checkAndTipErrorInfo(resource: Resource<*>, isLongToast: Boolean = false) {
        if (resource.success) return
        // Checked before the message, so an invalid token gets the dialog and no toast.
        if (resource.isInvalidToken) {
            showLoginTokenInvalid()
            return
        }
        // context ?: appCtx still turns a result that arrives after detaching into text.
        tip(resource.getErrorMessage(context ?: appCtx), isLongToast)
    }

    /** The router's (gRPC) results: its message, else the text for its local error. */
    fun checkAndTipErrorInfo(resource: GrpcResource<*>, isLongToast: Boolean = false) {
        if (resource.success) return
        // Order of choice: the server's msg, then the API error's text, then a local text by error
        // kind. For example, msg null, apiError null and error LOCAL_UNKNOWN_HOST gives the
        // unknown-host string. Both local timeouts share one text.
        val message = resource.msg ?: resource.apiError?.toString() ?: when (resource.error) {
            com.belmemex.fenlabex.grpc.Error.LOCAL_TIME_OUT, com.belmemex.fenlabex.grpc.Error.LOCAL_LOOP_TIMEOUT ->
                appCtx.getString(com.fenlabex.common.R.string.error_http_time_out)
            com.belmemex.fenlabex.grpc.Error.LOCAL_UNKNOWN_HOST ->
                appCtx.getString(com.fenlabex.common.R.string.error_http_unknown_host)
            com.belmemex.fenlabex.grpc.Error.LOCAL_NET_STATE ->
                appCtx.getString(com.fenlabex.common.R.string.error_http_net_state_error)
            else -> appCtx.getString(com.fenlabex.common.R.string.error_http_unknown_error)
        }
        tip(message, isLongToast)
    }

    /**
     * On the JVM this extension has the same name and parameters as the member above, so it needs
     * its own JVM name.
     */
    @JvmName("tipErrorInfoOf")
    fun Resource<*>.checkAndTipErrorInfo(isLongToast: Boolean = false) =
        this@BaseFragment.checkAndTipErrorInfo(this, isLongToast)

    private fun tip(message: String, isLongToast: Boolean) {
        // An empty message produces no toast.
        if (message.isEmpty()) return
        // Toasts go through the application context, so they still show after the fragment has
        // gone.
        if (isLongToast) appCtx.longToast(message) else appCtx.toast(message)
    }

    private fun showLoginTokenInvalid() {
        // The tag lookup keeps a single dialog even when several failed results arrive together.
        // The isStateSaved check avoids showing after onSaveInstanceState, where the commit would
        // throw. Using childFragmentManager ties the dialog to this fragment.
        if (!isAdded) return
        val fm = childFragmentManager
        if (fm.findFragmentByTag(TAG_TOKEN_INVALID) != null || fm.isStateSaved) return
        LoginTokenInvalidDialog().show(fm, TAG_TOKEN_INVALID)
    }

    /**
     * Fetches the user's misc info (the repository stores it and announces UpdateUserInfoEvent),
     * then asks the account tab to redraw its top and, with isNeedRefreshLines, the lines to
     * reload; isRefreshRouter also re-reads the bound router. The user info is fetched to the end
     * even when the screen closes meanwhile (callers navigate away right after starting it).
     */
    fun refreshUserInfo(
        isNeedRefreshLines: Boolean = false,
        isNeedRefreshAccountTopUI: Boolean = false,
        isRefreshRouter: Boolean = false
    ) {
        // Subscribed without bind, so no loading dialog shows for the user info.
        userRepository.getUserMiscInfoFromRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    // UpdateAccountTopUI is sent on every success, carrying
                    // isNeedRefreshAccountTopUI, so even the false default sends an event.
                    RxBus.send(UpdateAccountTopUI(isNeedRefreshAccountTopUI))
                    if (isNeedRefreshLines) RxBus.send(RefreshLinesEvent())
                } else {
                    // A failure goes through checkAndTipErrorInfo, so an invalid token here shows
                    // the login-expired dialog.
                    checkAndTipErrorInfo(it)
                }
            }, { it.printStackTrace() })
        // The router request runs alongside the user info request, not after it.
        if (isRefreshRouter) {
            systemRepository.getBindRouterList()
                .compose(bind(showLoading = false))
                .subscribe({
                    if (it.success) {
                        // Only the first router is kept. An empty or missing list counts as
                        // unbound and leaves appCache.router unchanged.
                        val router = it.data?.list?.firstOrNull()
                        if (router != null) {
                            appCache.router = router
                            RxBus.send(BindRouterEvent(BindStatus.BOUND))
                        } else {
                            RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                        }
                    } else {
                        // A failed answer becomes ERROR and shows no tip; a thrown error is only
                        // printed.
                        RxBus.send(BindRouterEvent(BindStatus.ERROR))
                    }
                }, { it.printStackTrace() })
        }
    }

    /** After a login: the VIP state decides which lines may be chosen, so the lines reload. */
    fun renderSelectedLineInfo(isVip: Boolean) {
        // The cache is set before the event is sent, so a listener reading appCache.isVip sees the
        // new value.
        appCache.isVip = isVip
        RxBus.send(RefreshLinesEvent())
    }

    /**
     * availableBlock when there is a login token. Without one, unavailableBlock(null) at once, or,
     * with isWaitLogin, after the start-up auto-login has had LOGIN_WAIT_MS to store a token.
     */
    fun checkLogin(
        availableBlock: () -> Unit,
        unavailableBlock: (Resource<*>?) -> Unit,
        isWaitLogin: Boolean = false
    ) {
        // With a token present, availableBlock runs at once on the calling thread, whatever
        // isWaitLogin says.
        if (isLogin()) return availableBlock()
        if (!isWaitLogin) return unavailableBlock(null)
        // This needs a view: calling it with isWaitLogin outside the view's life throws. If the
        // view is destroyed while waiting, neither block runs.
        viewLifecycleOwner.lifecycleScope.launch {
            var waited = 0L
            // With 10000 ms and 500 ms steps, the loop gives up after 20 sleeps. A token stored at
            // 1200 ms is seen after the third sleep, at 1500 ms.
            while (!isLogin() && waited < LOGIN_WAIT_MS) {
                delay(LOGIN_POLL_MS)
                waited += LOGIN_POLL_MS
            }
            if (isLogin()) availableBlock() else unavailableBlock(null)
        }
    }

    fun checkEmailIsValid(email: String): Boolean {
        // Trimmed only for matching, so surrounding spaces pass while the caller keeps the
        // untrimmed text.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            appCtx.toast(R.string.warning_email)
            return false
        }
        return true
    }

    fun checkPhoneValid(phone: String): Boolean {
        // trim { it <= ' ' } drops spaces and control characters at both ends. Only emptiness is
        // checked, not the number's format.
        if (phone.trim { it <= ' ' }.isEmpty()) {
            appCtx.toast(R.string.warnning_phone)
            return false
        }
        return true
    }

    fun checkPwdValid(password: String): Boolean {
        // Counts length only and does not trim, so six spaces pass.
        if (password.length < 6) {
            appCtx.toast(R.string.warnning_psw)
            return false
        }
        return true
    }

    fun checkSmsValid(sms: String): Boolean {
        // Only emptiness after trimming is checked, not the code's length or digits.
        if (sms.trim { it <= ' ' }.isEmpty()) {
            appCtx.toast(R.string.warnning_sms_code)
            return false
        }
        return true
    }

    /** A gift banner: fetch the gift, then ask for its dialog at once (ShowRule.CLICK). */
    fun dealOnGiftBannerClick(giftId: Int) {
        // Shows the cancelable loading dialog while the detail loads.
        giftRepository.getGiftDetail(giftId)
            .compose(bind())
            .subscribe({
                // A success without data goes to the else branch. Since success is true,
                // checkAndTipErrorInfo then returns without a tip.
                if (it.success && it.data != null) {
                    appCache.giftDetailForClick = it.data
                    // The detail is stored in appCache before the event, so a listener can also
                    // read it there.
                    RxBus.send(ShowGiftDialogEvent(1, ShowRule.CLICK, it.data))
                } else {
                    checkAndTipErrorInfo(it)
                }
            }, { it.printStackTrace() })
    }

    /** The app's page in the store for a review. */
    fun goMarketFeedback() {
        // GOOGLE_PLAY is the store app's package; without that app, rate() opens the web page.
        rate(activity, requireContext().packageName, GOOGLE_PLAY)
    }

    fun shareFenlabex() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content))
        // The chooser is always shown, even when a default app is set for plain text.
        startActivity(Intent.createChooser(send, getString(R.string.share_with)))
    }

    /** Opens pkg in the market app marketPkg; without that app, in the browser. */
    fun rate(activity: Activity?, pkg: String, marketPkg: String) {
        // A null activity opens nothing.
        activity ?: return
        // setPackage limits the market link to that store app. If the app is missing,
        // startActivity throws ActivityNotFoundException and the web page opens instead.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).setPackage(marketPkg)
        try {
            activity.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            )
        }
    }

    /** Starts the activity afresh (used after a change that all screens must pick up). */
    fun reStartActivity() {
        val activity = activity ?: return
        // The intent targets the activity's own class. CLEAR_TOP clears any activities above it in
        // the task, and finish() ends this instance so the new one replaces it.
        activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    companion object {
        /**
         * Tag of the login-expired dialog in childFragmentManager; showLoginTokenInvalid uses it
         * to show only one.
         */
        const val TAG_TOKEN_INVALID = "login_token_invalid"
        private const val GOOGLE_PLAY = "com.android.vending"
        /**
         * checkLogin waits up to LOGIN_WAIT_MS, checking every LOGIN_POLL_MS.
         */
        private const val LOGIN_WAIT_MS = 10_000L
        private const val LOGIN_POLL_MS = 500L
    }
}
