package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

/** Billing stand-in for the PayU checkout (not served here): how the checkout answers the app. */
public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);

    void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener);
}
