package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for SoLoader: the served one (0.10.4) fails at init under Robolectric, whose app has no
 * native library folder, and the React Native stand-in has no native code to load. So init has
 * nothing to prepare.
 */
public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
