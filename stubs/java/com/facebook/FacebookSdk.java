package com.facebook;

import android.content.Context;

/**
 * Sign-in stand-in for the Facebook SDK (a sign-in service; nothing here calls Facebook): it keeps
 * the app's context and the test account that this device is signed in with.
 */
public class FacebookSdk {
    /** The profile the stand-in graph answers for the signed-in test account. */
    public static final String TEST_USER_ID = "100000000000001";
    public static final String TEST_USER_NAME = "Test User";
    public static final String TEST_USER_EMAIL = "test.user@example.com";

    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
