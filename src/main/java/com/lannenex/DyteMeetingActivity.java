/*
 * Hosts the meeting screen. onCreate fills the layout, passes the display size in pixels to
 * DyteMeeting.init, adds the returned view and registers a listener that closes the activity when
 * the meeting ends. The pause, resume, result and back button calls go to the shared React
 * instance manager whenever one is set. onDestroy removes the listener, destroys the host and
 * unmounts the application.
 */
package com.lannenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Ralneno.R;
import com.dyteMobileSdk.DyteInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class DyteMeetingActivity extends Activity implements DefaultHardwareBackBtnHandler {
    /**
     * Checked in onActivityResult.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1;

    private boolean isReady = true;

    /**
     * Must match the component name that DyteMeeting.init starts.
     */
    private final String MAIN_COMPONENT_NAME = "lanneNex";

    private DyteMeeting.MeetingEventListener meetingEventListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        ViewGroup mainView = findViewById(R.id.main_layout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Gives the size in pixels, for example 1080 by 2220, which goes to init as the width and
        // height props.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        View reactNativeView = DyteMeeting.init(this, width, height);
        mainView.addView(reactNativeView);

        // Replaces any earlier setup listener with one that does nothing.
        DyteMeeting.setSetupListener(new DyteMeeting.MeetingSetupListener() {
            @Override
            public void onSetup() {
            }
        });
        // The activity closes when the meeting ends. This listener leaves DyteMeeting's static list
        // in onDestroy.
        meetingEventListener = new DyteMeeting.MeetingEventListener() {
            @Override
            public void meetingEnded() {
                finish();
            }
        };
        DyteMeeting.addEventListener(meetingEventListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // SYSTEM_ALERT_WINDOW permission not granted...
                }
            }
        }

        // Every result is forwarded, including the one for the overlay request code.
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when the JavaScript side does not handle the back press, which
        // falls back to the normal activity behaviour.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DyteInstanceManager.instance != null) {
            // This activity is also passed as the back button handler, so the
            // invokeDefaultOnBackPressed fallback reaches it.
            DyteInstanceManager.instance.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DyteMeeting.removeEventListener(meetingEventListener);

        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onHostDestroy(this);
        }

        // Runs even when no instance manager is set.
        DyteInstanceManager.unmountApplication();
    }

    @Override
    protected void onUserLeaveHint() {
    }

    @Override
    public void onBackPressed() {
        if (DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the developer options dialog and consumes the event; other keys fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && DyteInstanceManager.instance != null) {
            DyteInstanceManager.instance.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are dropped when no handler is set, and super is not called.
        if (DyteInstanceManager.permissionsHandler != null) {
            DyteInstanceManager.permissionsHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected String getMainComponentName() {
        return MAIN_COMPONENT_NAME;
    }
}
