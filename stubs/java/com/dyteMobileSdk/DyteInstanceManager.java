package com.dyteMobileSdk;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionListener;

/**
 * Stand-in for the meeting SDK's native part (not served here): holds the React instance and root
 * view of the running meeting, sends events to its JS side and unmounts it. Nothing asks for
 * permissions in the stand-in, so permissionsHandler stays unset.
 */
public class DyteInstanceManager {
    public static ReactRootView reactRootView;
    public static ReactInstanceManager instance;
    public static PermissionListener permissionsHandler;

    public static void sendEvent(String eventName, WritableMap params) {
        if (instance != null) {
            instance.emit(eventName, params);
        }
    }

    /** Takes the meeting's view down and forgets the instance. */
    public static void unmountApplication() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        reactRootView = null;
        instance = null;
    }
}
