package com.facebook.react.modules.core;

/** Stand-in for React Native (no JS engine runs here): the host's own back-press handling. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
