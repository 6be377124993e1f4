package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Stand-in for Firebase Cloud Messaging (not served here; its tokens come from Google's servers):
 * the registration token is a random one, made once per process and logged; no push reaches it.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = new BigInteger(160, new SecureRandom()).toString(36);

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        Log.i("FirebaseMessaging", "token " + token);
        return Tasks.forResult(token);
    }
}
