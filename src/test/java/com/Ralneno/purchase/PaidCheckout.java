package com.Ralneno.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;

/**
 * For the tests alone: the billing stand-in set to paid. Opening the checkout answers that the payment went
 * through, with a "payuResponse" that carries the payment's id.
 */
@Implements(PayUCheckoutPro.class)
public class PaidCheckout {
    @Implementation
    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) throws JSONException {
        JSONObject payuResponse = new JSONObject().put("id", "PAY-" + params.getTransactionId())
                .put("txnid", params.getTransactionId()).put("amount", params.getAmount()).put("status", "success");
        HashMap<String, Object> response = new HashMap<>();
        response.put("payuResponse", payuResponse.toString());
        new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentSuccess(response));
    }
}
