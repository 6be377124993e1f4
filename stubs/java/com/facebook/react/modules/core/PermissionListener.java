package com.facebook.react.modules.core;

/** Stand-in for React Native (no JS engine runs here): receives permission results. */
public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
