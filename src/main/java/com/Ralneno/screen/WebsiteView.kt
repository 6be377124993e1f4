package com.Ralneno.screen

import android.os.Bundle
import android.webkit.WebViewClient

import com.Ralneno.R
import com.Ralneno.base.BaseActivity

import kotlinx.android.synthetic.main.activity_ebook.*

/**
 * Shows a notification's link (extra "link") in a WebView; Back steps back through its pages first.
 */
class WebsiteView : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ebook)
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = WebViewClient()
        webview.loadUrl(intent.getStringExtra("link")!!)
    }

    override fun onBackPressed() {
        if (webview.canGoBack()) webview.goBack() else super.onBackPressed()
    }
}
