/*
 * Mirrors the local participant's state in a call and sends control requests for it. An inner
 * receiver listens for six local broadcast actions that start with "dyte::self::" and writes the
 * public fields. The control methods only send events through DyteInstanceManager.sendEvent and
 * never set a field themselves. So after enableAudio, audioEnabled stays false until a
 * "dyte::self::audio" or "dyte::self::update" broadcast arrives. The constructor registers the
 * receiver, and leaveRoom unregisters it.
 */
package com.lannenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dyteMobileSdk.DyteInstanceManager;

public class DyteSelfParticipant{
    public String id;
    public String name;
    public String picture;

    public boolean audioEnabled;
    public boolean videoEnabled;

    public boolean isPinned;
    public boolean isScreensharing;

    // Keeps the participant's fields in sync with the local broadcasts sent by the SDK.
    private class SelfService extends BroadcastReceiver {
        /**
         * The participant whose public fields this receiver writes.
         */
        DyteSelfParticipant parent;

        SelfService(DyteSelfParticipant parent) {
            this.parent = parent;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // Sets all four flags at once. An extra missing from the intent reads as false, so
                // an update that omits a flag clears it.
                case "dyte::self::update":{
                    parent.audioEnabled = intent.getBooleanExtra("audioEnabled", false);
                    parent.videoEnabled = intent.getBooleanExtra("videoEnabled", false);
                    parent.isPinned = intent.getBooleanExtra("isPinned", false);
                    parent.isScreensharing = intent.getBooleanExtra("isScreensharing", false);
                    break;
                }
                // getStringExtra returns null for a missing extra, so a basic broadcast without
                // "picture" sets picture to null.
                case "dyte::self::basic":{
                    parent.name = intent.getStringExtra("name");
                    parent.id = intent.getStringExtra("id");
                    parent.picture = intent.getStringExtra("picture");
                    break;
                }
                case "dyte::self::audio":{
                    parent.audioEnabled = intent.getBooleanExtra("audioEnabled", false);
                    break;
                }
                case "dyte::self::video":{
                    parent.videoEnabled = intent.getBooleanExtra("videoEnabled", false);
                    break;
                }
                case "dyte::self::pin":{
                    parent.isPinned = intent.getBooleanExtra("isPinned", false);
                    break;
                }
                case "dyte::self::screensharing":{
                    parent.isScreensharing = intent.getBooleanExtra("isScreensharing", false);
                    break;
                }
            }
        }
    }

    /**
     * A single receiver instance is registered for every action, so the one unregisterReceiver
     * call in leaveRoom removes it from all six.
     */
    private SelfService mMessageReceiver = new SelfService(this);
    private LocalBroadcastManager mBroadcastManager;

    /**
     * Registration is package-private and happens at construction, so updates start flowing as
     * soon as the object exists.
     */
    DyteSelfParticipant(Context context) {
        mBroadcastManager = LocalBroadcastManager.getInstance(context);
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::basic"));
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::audio"));
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::video"));
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::pin"));
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::screensharing"));
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter("dyte::self::update"));
    }

    /**
     * The event carries no target state, only a toggle name. The check against the cached flag
     * keeps a call from turning audio off when it is already on. The check relies on the fields
     * being current, which depends on the broadcasts arriving.
     */
    public void enableAudio() {
        if (!audioEnabled) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_AUDIO", null);
        }
    }

    public void enableVideo() {
        if (!videoEnabled) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_VIDEO", null);
        }
    }

    public void disableAudio() {
        if (audioEnabled) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_AUDIO", null);
        }
    }

    public void disableVideo() {
        if (videoEnabled) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_VIDEO", null);
        }
    }

    /**
     * Uses the same guard as audio and video, based on the cached isScreensharing flag.
     */
    public void enableScreenshare() {
        if (!isScreensharing) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_SCREENSHARING", null);
        }
    }

    public void disableScreenshare() {
        if (isScreensharing) {
            DyteInstanceManager.sendEvent("SELF_TOGGLE_SCREENSHARING", null);
        }
    }

    /**
     * Unlike the toggles, pin and unpin are sent without checking isPinned.
     */
    public void pin() {
        DyteInstanceManager.sendEvent("SELF_PIN", null);
    }
    public void unpin() {
        DyteInstanceManager.sendEvent("SELF_UNPIN", null);
    }

    /**
     * After this call the fields stop tracking broadcasts and keep their last values.
     */
    public void leaveRoom() {
        DyteInstanceManager.sendEvent("LEAVE_ROOM", null);
        mBroadcastManager.unregisterReceiver(mMessageReceiver);
    }
}
