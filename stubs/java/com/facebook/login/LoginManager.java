package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

/**
 * Sign-in stand-in for the Facebook SDK: a login shows no Facebook screen and reaches no server.
 * It signs in the device's test account (FacebookSdk.TEST_USER_*) with the permissions asked for,
 * makes its new token the current one and tells the registered callback on the main thread.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (!FacebookSdk.isInitialized()) {
                callback.onError(new FacebookException("The SDK has not been initialized"));
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), FacebookSdk.TEST_USER_ID,
                    new HashSet<>(permissions));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
