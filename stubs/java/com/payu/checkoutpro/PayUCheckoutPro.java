package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Billing stand-in for the PayU checkout (not served here): no payment is ever taken. Opening the
 * checkout answers, on the main thread, that the payment failed, with a "payuResponse" that names
 * the transaction and amount asked for and the status "failure".
 */
public class PayUCheckoutPro {

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        JSONObject payuResponse = new JSONObject();
        try {
            payuResponse.put("txnid", params.getTransactionId());
            payuResponse.put("amount", params.getAmount());
            payuResponse.put("productinfo", params.getProductInfo());
            payuResponse.put("status", "failure");
            payuResponse.put("error_Message", "The payment was not made");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HashMap<String, Object> response = new HashMap<>();
        response.put("payuResponse", payuResponse.toString());
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentFailure(response));
    }
}
