/*
 * Shows a captcha page in a WebView and, once the page reports a solved slide, requests an SMS
 * code for the given phone. When the dialog is created, initView wires the views and asks
 * systemRepository for the captcha settings, then loads the returned verify_url. The page calls
 * back into getSlideData through the JavaScript bridge. That call sends the slide data with cc,
 * phone and action to userRepository.getSmsCode, and the dialog then closes and calls callback.
 * Failed requests go to errorCallback.
 */
package com.belmemex.fenlabex.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.belmemex.fenlabex.R
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.common.repo.resource.Resource
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.core.context.GlobalContext

import splitties.init.appCtx
import splitties.toast.longToast
import splitties.toast.toast

/**
 * cc, phone and action are passed unchanged into SendPhoneCodeRequest; errorCallback receives
 * failed resources from both the captcha and SMS requests, while callback fires after every
 * finished SMS request.
 */
class VertifyDialog(context: Context, val cc: String, val phone: String, val action: String, val errorCallback: (Resource<*>) -> Unit, val callback: () -> Unit) :
    Dialog(context, R.style.privacy_dialog_style) {
        private var view: View? = null
    private var webview: WebView? = null
    private var btnCancel: TextView? = null
    private var verify_loading: AVLoadingIndicatorView? = null
        /**
         * Both repositories are resolved lazily from the Koin root scope, so the first lookup
         * happens in initView.
         */
        val systemRepository: SystemRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<SystemRepository>()
    }
    val userRepository: UserRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get<UserRepository>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_vertify)

        initView()
    }

    /**
     * Must run after setContentView in onCreate, since every findViewById here needs the inflated
     * dialog_vertify layout.
     */
    fun initView() {
        verify_loading = findViewById(R.id.verify_loading)
        btnCancel = findViewById(R.id.btn_cancel)
        webview = findViewById(R.id.webview)
        btnCancel?.setOnClickListener { dismiss() }

        // The spinner stays visible until onPageFinished hides it.
        verify_loading?.show()

        //启用支持js
        webview?.settings?.useWideViewPort = true
        webview?.settings?.loadWithOverviewMode = true
        webview?.settings?.javaScriptEnabled = true
        // Disabling the cache makes each opening of the dialog fetch the captcha page fresh.
        webview?.getSettings()?.cacheMode = WebSettings.LOAD_NO_CACHE

        // The page script must use the name "vertifyInterface"; it is registered before any URL
        // loads so the first page can reach it.
        webview?.addJavascriptInterface(VertifyInterface(), "vertifyInterface")
        webview?.webViewClient = object : WebViewClient() {
            //覆盖shouldOverrideUrlLoading 方法

            //webView开始加载
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning true after loading the URL keeps every navigation inside this WebView
            // instead of an external browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            //页面加载完成
            override fun onPageFinished(view: WebView, url: String) {
                verify_loading?.hide()
                verify_loading?.visibility = View.INVISIBLE
            }
        }

        // If the captcha request fails, the dialog stays open with the spinner running and only
        // errorCallback is told; a thrown error is just printed.
        systemRepository.getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource.success && resource.data != null) {
                        // The cancel button is shown only for the "yunpian" captcha type; any
                        // other type hides it.
                        if (resource.data?.captcha_type != "yunpian") {
                            btnCancel?.visibility = View.GONE
                        } else {
                            btnCancel?.visibility = View.VISIBLE
                        }
                        resource.data?.verify_url?.let { webview?.loadUrl(it) }
                    } else {
                        errorCallback.invoke(resource)
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Reads the resource's error message and shows it as a long toast when isLongToast is true,
     * otherwise as a short one.
     */
    fun checkAndTipErrorInfo(resource: Resource<*>, isLongToast: Boolean = false) {
        val message = resource.getErrorMessage(context)
        if (isLongToast) {
            appCtx.longToast(message)
        } else {
            appCtx.toast(message)
        }
    }


    inner class VertifyInterface {

        /**
         * JavaScript calls this off the main thread, so the result is observed on the main thread
         * before the toast, dismiss and callback run.
         */
        @JavascriptInterface
        fun getSlideData(callData: String?) {
            // A null payload is ignored and the dialog stays open for another try.
            if (callData == null) return
            userRepository.getSmsCode(SendPhoneCodeRequest(callData, action, cc, phone))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { resource: Resource<ApiResult> ->
                        if (resource.success) {
                            val message = context.getString(R.string.verify_has_send)
                            appCtx.toast(message)
                        } else {
                            errorCallback.invoke(resource)
                        }
                        // Dismiss and callback run after success and after failure alike, so
                        // callback also follows an errorCallback.
                        dismiss()
                        callback.invoke()
                    }
        }
    }
}
