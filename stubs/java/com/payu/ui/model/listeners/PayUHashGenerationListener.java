package com.payu.ui.model.listeners;

import java.util.HashMap;

/** Billing stand-in for the PayU checkout (not served here): where the app hands back a hash. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
