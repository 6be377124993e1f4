/*
 * Collects the builder settings and passes them to the ReactInstanceManager constructor, but
 * setApplication discards its argument, whereas React Native's builder keeps it and build() fails
 * if none was set.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for React Native (no JS engine runs here): builds a ReactInstanceManager. */
public class ReactInstanceManagerBuilder {
    private final List<ReactPackage> packages = new ArrayList<>();
    private Activity currentActivity;
    private String bundleAssetName;
    private boolean useDeveloperSupport;
    private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        currentActivity = activity;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
        return this;
    }

    /** Names the bundle on a development server; no JS is loaded here, from a server or an asset. */
    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
        this.packages.addAll(packages);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        this.useDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        initialLifecycleState = state;
        return this;
    }

    public ReactInstanceManager build() {
        return new ReactInstanceManager(packages, currentActivity, bundleAssetName, useDeveloperSupport, initialLifecycleState);
    }
}
