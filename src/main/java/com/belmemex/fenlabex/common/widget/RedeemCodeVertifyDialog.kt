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

import com.belmemex.fenlabex.BuildConfig
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.dialog.RedeemCodeFailDialog
import com.belmemex.fenlabex.dialog.RedeemCodeSuccessDialog
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.GetRedeemCodeRequest
import com.fenlabex.common.repo.resource.Resource
import com.wang.avi.AVLoadingIndicatorView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.core.context.GlobalContext

import splitties.init.appCtx
import splitties.toast.toast

/**
 * The captcha before a card code is redeemed: the same captcha page as VertifyDialog
 * (dialog_vertify), and once the page reports the slide, the code goes to the server with the
 * captcha. Success shows RedeemCodeSuccessDialog and calls back "success"; a refusal shows
 * RedeemCodeFailDialog with the server's reason and calls back that reason.
 */
class RedeemCodeVertifyDialog(context: Context, val code: String, val callback: (String) -> Unit) :
    Dialog(context, R.style.privacy_dialog_style) {
    private var webview: WebView? = null
    private var btnCancel: TextView? = null
    private var verify_loading: AVLoadingIndicatorView? = null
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

    fun initView() {
        verify_loading = findViewById(R.id.verify_loading)
        btnCancel = findViewById(R.id.btn_cancel)
        webview = findViewById(R.id.webview)
        btnCancel?.setOnClickListener { dismiss() }

        verify_loading?.show()

        webview?.settings?.useWideViewPort = true
        webview?.settings?.loadWithOverviewMode = true
        webview?.settings?.javaScriptEnabled = true
        webview?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        // The captcha page calls window.vertifyInterface.getSlideData(result), as for VertifyDialog.
        webview?.addJavascriptInterface(VertifyInterface(), "vertifyInterface")
        webview?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                verify_loading?.hide()
                verify_loading?.visibility = View.INVISIBLE
            }
        }

        systemRepository.getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    if (resource.success && resource.data != null) {
                        btnCancel?.visibility = if (resource.data?.captcha_type != "yunpian") View.GONE else View.VISIBLE
                        resource.data?.verify_url?.let { webview?.loadUrl(it) }
                    } else {
                        appCtx.toast(resource.getErrorMessage(context))
                        dismiss()
                    }
                }, { it.printStackTrace() })
    }

    /** The redeem result: the success or the failure dialog, then the callback. */
    private fun onRedeemResult(resource: Resource<ApiResult>) {
        dismiss()
        if (resource.success) {
            RedeemCodeSuccessDialog(context).show()
            callback.invoke(SUCCESS)
        } else {
            val reason = resource.getErrorMessage(context)
            RedeemCodeFailDialog(context, reason.ifEmpty { null }, code).show()
            callback.invoke(reason)
        }
    }

    inner class VertifyInterface {

        @JavascriptInterface
        fun getSlideData(callData: String?) {
            if (callData == null) return
            userRepository.getRedeemCode(GetRedeemCodeRequest(callData, code, BuildConfig.FLAVOR))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onRedeemResult(it) }, { it.printStackTrace() })
        }
    }

    companion object {
        const val SUCCESS = "success"
    }
}
