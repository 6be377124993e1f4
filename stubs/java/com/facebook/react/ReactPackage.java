package com.facebook.react;

import android.os.Bundle;

import com.facebook.react.bridge.WritableMap;

/**
 * Stand-in for React Native (no JS engine runs here): a package stands for a feature's JS side and
 * its native modules together. It may start a component in a root view, and it gets the events
 * that native code emits to JS.
 */
public interface ReactPackage {
    /** Starts the component if this package provides it, and tells whether it did. */
    default boolean startApplication(ReactRootView rootView, String moduleName, Bundle initialProperties) {
        return false;
    }

    default void onEvent(String eventName, WritableMap params) {
    }
}
