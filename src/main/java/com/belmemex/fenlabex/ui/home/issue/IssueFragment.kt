/*
 * Shows a hot-spot web page inside a WebView and swaps between the page, a progress bar and a "no
 * message" view as loading advances or fails. The page address is fixed when the fragment is
 * built, and an UpdateIssueUrlEvent on RxBus can load a different one later. Web pages can call
 * the JsInteraction bridge to launch another installed app. On resume, a one-time barrage dialog
 * is offered and usage events are sent to SystemRepository. onViewDestroy tears down the WebView
 * and the bus subscription, so the binding must not be used after it.
 */
package com.belmemex.fenlabex.ui.home.issue

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.http.SslError
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.base.CommonDialog
import com.belmemex.fenlabex.databinding.FragmentIssueBinding
import com.belmemex.fenlabex.dialog.OpenBarrageDialog
import com.belmemex.fenlabex.ui.main.MainFragment
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateHotSpotEvent
import com.fenlabex.common.event.UpdateIssueUrlEvent
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.utils.throttleClicks

import org.koin.android.ext.android.inject

import splitties.resources.color
import timber.log.Timber

class IssueFragment : BaseFragment<FragmentIssueBinding>(R.layout.fragment_issue, true) {
    val userRepository: UserRepository by inject()
    val appCache: AppCache by inject()
    val systemRepository: SystemRepository by inject()
    val appPreferences by inject<AppPreferences>()

    /**
     * Read once when the instance is built, from the production or test preference according to
     * BuildEnv.isProdApi; URLs loaded later from events do not change it.
     */
    val url =
        if (BuildEnv.isProdApi) appPreferences.hotSpotUrl else appPreferences.hotSpotUrlTest

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The bus subscription is set up before the first load, so an event that arrives during
        // the initial page load can already replace the page.
        initRxBus()
        initWebView()
        binding.webView.loadUrl(url)
        // A tap on the no-message view retries the stored url, not the last URL an event supplied.
        binding.tvNoMsg.throttleClicks {
            binding.webView.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set right after show(), not in the dialog callbacks, so the dialog appears
        // only once even if the user dismisses it without choosing.
        if (!appPreferences.isClickHotSpot) {
            OpenBarrageDialog {
                it.confirm = {
                    openBarrage()
                    sendEvent("barrage_open")
                }

                it.cancelBtn = {
                    appPreferences.openBarrage = false//关闭弹幕
                    RxBus.send(UpdateHotSpotEvent(UpdateHotSpotEvent.Type.STOP))
                    sendEvent("barrage_close")
                }
            }.show(childFragmentManager, this::class.simpleName)
            appPreferences.isClickHotSpot = true
            // mainFragment casts the parent, so this line fails if the fragment is hosted
            // elsewhere.
            mainFragment.image.visibility = View.GONE
        }
        //热点h5加载成功埋点
        if (System.currentTimeMillis() > appPreferences.hotSpotH5LoadLimitTime) {
            val limit = 5 * 60 * 1000
            appPreferences.hotSpotH5LoadLimitTime = System.currentTimeMillis() + limit
            sendEvent("hots_loading_successfully")
        }
    }


    /** The barrage is switched on and the home rows start. */
    private fun openBarrage() {
        appPreferences.openBarrage = true
        RxBus.send(UpdateHotSpotEvent(UpdateHotSpotEvent.Type.START))
    }

    /** A hot-spot event for the server's statistics; a failure is only logged. */
    private fun sendEvent(type: String) {
        systemRepository.sendHotSpotEvent(type)
            .compose(this.bind(false))
            .subscribe({}, { Timber.tag("IssueFragment").d(it, "sendHotSpotEvent $type") })
    }

    private fun initWebView() {
        val webSettings = binding.webView.settings
        //设置是否支持javaScript
        webSettings.javaScriptEnabled = true
        //使满屏幕缩放适配屏幕
        webSettings.useWideViewPort = true
        webSettings.setNeedInitialFocus(true)
        webSettings.allowContentAccess = true
        webSettings.setSupportZoom(true)

        //开启DatabaseStorage (数据库存储)的API权限
        webSettings.databaseEnabled = true
        //开启DomStorage(DOM存储)的API权限
        webSettings.domStorageEnabled = true
        //开启定位(获取Geolocation)的API权限
        webSettings.setGeolocationEnabled(true)
        //允许密码和表格数据的自动保存(已弃用API)
        webSettings.saveFormData = true
        //webview网页在正常模式下显示,会出现一半儿，这是将网页完全显示
        webSettings.loadWithOverviewMode = true
        //设置webview通过文件URL进行本地脱机访问(主要用于离线...)
        webSettings.allowFileAccess = true
        webSettings.supportMultipleWindows()
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Page scripts reach the bridge as the global object "android", e.g. android.jump(pkg,
        // name); if the fragment has no context yet, no bridge is added.
        context?.let { binding.webView.addJavascriptInterface(JsInteraction(it), "android") }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    // isVisible guards every view change, so progress from a hidden fragment
                    // leaves the views as they are.
                    if (isVisible) {
                        binding.progressBar.visibility = View.GONE
                        binding.webView.visibility = View.VISIBLE
                        binding.tvNoMsg.visibility = View.GONE
                    }
                } else {
                    if (isVisible) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = newProgress
                    }
                }
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // Every navigation that carries a request is loaded again in this same WebView and
                // reported as handled, so links never leave the app.
                request?.url?.toString()?.let { view.loadUrl(it) }
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }
            // The String overload is the one older platforms call; returning false lets the
            // WebView load the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return overrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Any finished page, including one that failed, shows the WebView; an error
                // callback that runs afterwards hides it again.
                showSuccessWebView()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures hide the page; a failed image or script leaves it on
                // screen.
                if (request?.isForMainFrame == true) {
                    showErrorMessage()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // This overload has no request to inspect, so every error it reports replaces the
                // page with the no-message view.
                showErrorMessage()
            }

            private fun overrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }
    }

    fun showErrorMessage() {
        binding.webView.visibility = View.GONE
        binding.tvNoMsg.visibility = View.VISIBLE
    }

    fun showSuccessWebView() {
        binding.tvNoMsg.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    private fun initRxBus() {
        // Events with a null or empty url are ignored; the subscription is keyed to this fragment,
        // and onViewDestroy calls RxBus.unRegister(this) with the same key.
        RxBus.rxBus.ofType(UpdateIssueUrlEvent::class.java).subscribe {
            if (it.url?.isNotEmpty() == true) {
                binding.tvNoMsg.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                loadWebView(it.url!!)
            }
        }.registerInBus(this)
    }

    /**
     * Holds the fragment's context, so a page can only launch apps while that context is valid.
     */
    open class JsInteraction(val context: Context) {
        @JavascriptInterface
        fun jump(packageName: String, appName: String) {

            try {
                // A null launch intent means the package is not installed or has no launcher
                // activity, which leads to the toast below.
                val launchIntent = context.packageManager?.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    // Google Play and official builds launch at once; every other build asks first
                    // in a dialog that names appName.
                    if (BuildEnv.isGooglePlay || BuildEnv.isOfficial) {
                        context.startActivity(launchIntent)
                    } else {
                        CommonDialog.Builder(context)
                            .setMessage(context.getString(R.string.is_transo_app_open, appName))
                            .setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                                dialog.dismiss()
                            }
                            .setMessageColor(context.color(R.color.col_0D100F))
                            .setPositiveButton(context.getString(R.string.open)) { dialog, which ->
                                context.startActivity(launchIntent)
                                dialog.dismiss()
                            }
                            .setWith(0.8f)
                            .create()
                            .show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.resources?.getString(
                            R.string.app_not_exit,
                            appName
                        ), Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                // Any exception from the lookup, the dialog or the launch is printed and
                // swallowed, so the page gets no error back from jump.
                e.printStackTrace()
            }
        }
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Loading is stopped before destroy(), and the bus is unregistered afterwards so that no
        // later event reaches the destroyed WebView.
        binding.webView.stopLoading()
        binding.webView.destroy()
        RxBus.unRegister(this)
    }

    private fun loadWebView(url: String) {
        binding.webView.visibility = View.VISIBLE
        binding.tvNoMsg.visibility = View.GONE
        binding.webView.loadUrl(url)
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's isAvailable.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable
            }
        }
        return false
    }

    /**
     * The cast runs on every access and throws a ClassCastException when the parent is not a
     * MainFragment.
     */
    val mainFragment: MainFragment get(): MainFragment = parentFragment as MainFragment
}
