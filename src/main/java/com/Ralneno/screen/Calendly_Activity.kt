package com.Ralneno.screen

import android.os.Bundle
import android.webkit.WebViewClient

import com.Ralneno.R
import com.Ralneno.base.BaseActivity

import kotlinx.android.synthetic.main.activity_ebook.*

/**
 * The one-to-one class scheduling page (extra "URL", the instructor's booking link) in a WebView,
 * opened after a paid class or a free demo is booked.
 */
class Calendly_Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ebook)
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.webViewClient = WebViewClient()
        webview.loadUrl(intent.getStringExtra("URL")!!)
    }

    override fun onBackPressed() {
        if (webview.canGoBack()) webview.goBack() else super.onBackPressed()
    }
}
