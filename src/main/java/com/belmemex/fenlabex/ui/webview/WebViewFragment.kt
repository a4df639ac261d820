/*
 * Sets up a WebView with JavaScript and DOM storage on, then loads the url argument. The
 * WebViewClient shows the progress bar when a page starts and hides it when the page finishes. The
 * WebChromeClient feeds the bar the load percentage and supplies a title when none was passed.
 * Back presses from the system and from the toolbar arrow both go through onBackPressed.
 */
package com.belmemex.fenlabex.ui.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentWebviewBinding

/**
 * The in-app web page (destination webViewFragment). Arguments: "url" (the page; nothing loads when
 * it is missing) and "title" (the toolbar title; the page's own title otherwise). Back steps back
 * in the page history first, then leaves the screen.
 */
class WebViewFragment : BaseFragment<FragmentWebviewBinding>(R.layout.fragment_webview, handleBackPress = true) {

    /**
     * Read from the arguments on every access rather than stored in a field.
     */
    val url: String? get() = arguments?.getString("url")
    val title: String? get() = arguments?.getString("title")

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarWebView)
        // Stays empty until onReceivedTitle fires when no title argument was given.
        binding.toolbarWebView.title = title ?: ""
        binding.toolbarWebView.setNavigationOnClickListener { onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100, which matches ProgressBar's default max of 100.
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A passed title always wins, and the page's title is used only when the argument
                // is null.
                if (title == null) binding.toolbarWebView.title = pageTitle ?: ""
            }
        }
        // The clients are set before loading, so the first page's start, progress and title are
        // all seen.
        url?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun onBeforeDestroyView() {
        // Loading is stopped before destroy; after destroy the WebView must not be used again.
        binding.webView.stopLoading()
        binding.webView.destroy()
    }
}
