package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (not served here; it reports to Google's servers): each event is
 * written to the log under the tag "FirebaseAnalytics" with its parameters, and sent nowhere.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance() {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", line.toString());
    }

    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String COUPON = "coupon";
        public static final String PRICE = "price";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String TRANSACTION_ID = "transaction_id";
    }
}
