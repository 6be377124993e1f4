package com.facebook.react;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

/**
 * Stand-in for React Native (no JS engine runs here): it starts components through its packages,
 * hands them the events native code emits, and follows the host activity's lifecycle. No JS
 * handles the back button, so a back press runs the host's default.
 */
public class ReactInstanceManager {
    private final List<ReactPackage> packages;
    private final String bundleAssetName;
    private final boolean useDeveloperSupport;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backHandler;
    private LifecycleState lifecycleState;

    ReactInstanceManager(List<ReactPackage> packages, Activity currentActivity, String bundleAssetName,
                         boolean useDeveloperSupport, LifecycleState lifecycleState) {
        this.packages = packages;
        this.currentActivity = currentActivity;
        this.bundleAssetName = bundleAssetName;
        this.useDeveloperSupport = useDeveloperSupport;
        this.lifecycleState = lifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    void startApplication(ReactRootView rootView, String moduleName, Bundle initialProperties) {
        for (ReactPackage reactPackage : packages) {
            if (reactPackage.startApplication(rootView, moduleName, initialProperties)) {
                return;
            }
        }
        Log.e("ReactNative", "No package provides the component " + moduleName);
    }

    /** Hands an event from native code to the JS side, that is, to every package. */
    public void emit(String eventName, WritableMap params) {
        for (ReactPackage reactPackage : packages) {
            reactPackage.onEvent(eventName, params);
        }
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backHandler = defaultBackButtonImpl;
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            backHandler = null;
        }
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }

    /** No package starts an activity for a result, so no result has a receiver here. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
        if (useDeveloperSupport && currentActivity != null) {
            new AlertDialog.Builder(currentActivity).setTitle("React Native")
                    .setMessage("Bundle " + bundleAssetName + "; no JS engine runs in this stand-in").show();
        }
    }
}
