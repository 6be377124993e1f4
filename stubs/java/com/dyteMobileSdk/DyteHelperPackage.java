package com.dyteMobileSdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the meeting SDK's native package and for the meeting component of the app's JS
 * bundle (no meeting service and no JS engine here). Started as "lanneNex", it shows a plain view
 * of the meeting, of the width and height it is given, in the text and video colours of its
 * uiConfig, and joins it at once with the local user alone, as the guest: it broadcasts the
 * user's own data and state, then connect, localMediaConnected, meetingJoined and the user's
 * participantJoin. Events from the wrapper toggle the user's audio, video, screen share and pin
 * and broadcast the change; LEAVE_ROOM broadcasts participantLeave, disconnect and meetingEnded.
 */
public class DyteHelperPackage implements ReactPackage {
    private static final String COMPONENT = "lanneNex";

    private Context context;
    private TextView view;
    private String roomName;
    private final String selfId = UUID.randomUUID().toString();
    private boolean joined;
    private boolean audioEnabled = true;
    private boolean videoEnabled = true;
    private boolean isPinned;
    private boolean isScreensharing;

    @Override
    public boolean startApplication(ReactRootView rootView, String moduleName, Bundle initialProperties) {
        if (!COMPONENT.equals(moduleName)) {
            return false;
        }
        context = rootView.getContext().getApplicationContext();
        roomName = initialProperties.getString("roomName", "");
        view = new TextView(rootView.getContext());
        view.setGravity(Gravity.CENTER);
        try {
            JSONObject colors = new JSONObject(initialProperties.getString("uiConfig", "{}")).optJSONObject("colors");
            if (colors != null && colors.has("textPrimary")) view.setTextColor(Color.parseColor("#" + colors.getString("textPrimary")));
            if (colors != null && colors.has("videoBackground")) view.setBackgroundColor(Color.parseColor("#" + colors.getString("videoBackground")));
        } catch (JSONException e) {
            // no readable uiConfig: the view keeps its default colours
        }
        rootView.addView(view, new FrameLayout.LayoutParams(initialProperties.getInt("width", FrameLayout.LayoutParams.MATCH_PARENT),
                initialProperties.getInt("height", FrameLayout.LayoutParams.MATCH_PARENT)));

        Bundle basic = new Bundle();
        basic.putString("name", "Guest");
        basic.putString("id", selfId);
        basic.putString("picture", "");
        broadcast("dyte::self::basic", basic);
        broadcast("dyte::self::update", flags());
        broadcast("dyte::events::connect", null);
        broadcast("dyte::events::localMediaConnected", null);
        broadcast("dyte::events::meetingJoined", null);
        Bundle participant = flags();
        participant.putAll(basic);
        participant.putString("clientSpecificId", selfId);
        broadcast("dyte::events::participantJoin", participant);
        joined = true;
        show();
        return true;
    }

    @Override
    public void onEvent(String eventName, WritableMap params) {
        if (!joined) {
            return;
        }
        switch (eventName) {
            case "SELF_TOGGLE_AUDIO":
                audioEnabled = !audioEnabled;
                broadcastSelf("dyte::self::audio", "audioEnabled", audioEnabled);
                break;
            case "SELF_TOGGLE_VIDEO":
                videoEnabled = !videoEnabled;
                broadcastSelf("dyte::self::video", "videoEnabled", videoEnabled);
                break;
            case "SELF_TOGGLE_SCREENSHARING":
                isScreensharing = !isScreensharing;
                broadcastSelf("dyte::self::screensharing", "isScreensharing", isScreensharing);
                break;
            case "SELF_PIN":
            case "SELF_UNPIN":
                isPinned = eventName.equals("SELF_PIN");
                broadcastSelf("dyte::self::pin", "isPinned", isPinned);
                break;
            case "LEAVE_ROOM":
                joined = false;
                Bundle leaving = new Bundle();
                leaving.putString("peerId", selfId);
                broadcast("dyte::events::participantLeave", leaving);
                broadcast("dyte::events::disconnect", null);
                broadcast("dyte::events::meetingEnded", null);
                break;
        }
        show();
    }

    private void broadcastSelf(String action, String flag, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(flag, value);
        broadcast(action, extras);
        Bundle update = flags();
        update.putString("id", selfId);
        broadcast("dyte::events::participantUpdate", update);
    }

    private Bundle flags() {
        Bundle flags = new Bundle();
        flags.putBoolean("audioEnabled", audioEnabled);
        flags.putBoolean("videoEnabled", videoEnabled);
        flags.putBoolean("isPinned", isPinned);
        flags.putBoolean("isScreensharing", isScreensharing);
        return flags;
    }

    private void broadcast(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void show() {
        view.setText(joined
                ? "Meeting " + roomName + "\nGuest: audio " + (audioEnabled ? "on" : "off") + ", video "
                + (videoEnabled ? "on" : "off") + (isScreensharing ? ", sharing the screen" : "")
                : "Meeting " + roomName + " ended");
    }
}
