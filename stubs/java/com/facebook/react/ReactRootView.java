package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Stand-in for React Native (no JS engine runs here): the view a component is started in. */
public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        manager.startApplication(this, moduleName, initialProperties);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
