/*
 * Keeps one meeting's state in static fields, starts the React Native view that shows the meeting,
 * and turns local broadcasts into calls on registered listeners. setup stores the config and tells
 * the setup listener. init reads that config when it runs, so setup has to come first for the
 * config to reach the view's initial properties. The inner receiver keeps the shared participant
 * list current: a join adds an entry, an update changes flags in place, a leave removes the entry
 * and the end of the meeting clears the list. updateUIConfig sends a new UI config string to the
 * JavaScript side through DyteInstanceManager.
 */
package com.lannenex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dyteMobileSdk.DyteHelperPackage;
import com.dyteMobileSdk.DyteInstanceManager;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DyteMeeting {


    /**
     * Both are replaced on every init; the instance manager is also shared through
     * DyteInstanceManager.instance, which the activity uses to forward lifecycle calls.
     */
    private static ReactRootView mReactRootView;
    private static ReactInstanceManager mReactInstanceManager;
    /**
     * Created once for the class, so the unregisterReceiver call in init can remove the
     * registrations made by an earlier init.
     */
    private static MeetingEventService mMessageReceiver = new MeetingEventService();

    /**
     * Stays null until setup runs; while it is null, init puts no config keys into the initial
     * properties.
     */
    public static MeetingConfig config = null;
    /**
     * Replaced on each init with one built from the application context.
     */
    public static DyteSelfParticipant self = null;
    /**
     * Filled and emptied only by the receiver below, and listeners get entries from it, but it is
     * public, so other code can change it too.
     */
    public static ArrayList<DyteParticipant> participants = new ArrayList<>();
    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     */
    private static ArrayList<MeetingEventListener> meetingEventListeners = new ArrayList<>();
    /**
     * Only one is held; setSetupListener replaces the previous one.
     */
    private static MeetingSetupListener setupListener;


    /**
     * onSetup runs at once and only if a listener is already set; a listener set afterwards is not
     * told about an earlier setup.
     */
    static public void setup(MeetingConfig config) {
        DyteMeeting.config = config;

        if (DyteMeeting.setupListener != null) {
            DyteMeeting.setupListener.onSetup();
        }
    }

    static public void setSetupListener(MeetingSetupListener listener) {
        DyteMeeting.setupListener = listener;
    }

    /**
     * The new string goes to JavaScript under the key "config" only; config.uiConfig still holds
     * the old value, so a later init passes the old one.
     */
    public static void updateUIConfig(String uiConfig) {
        WritableMap serverResponseMap = new WritableNativeMap();
        serverResponseMap.putString("config", uiConfig);
        DyteInstanceManager.sendEvent("UPDATE_UICONFIG", serverResponseMap);
    }



    /**
     * Loads native libraries, creates self, subscribes to meeting broadcasts and starts the
     * "lanneNex" component. A null width or height leaves that key out of the initial
     * properties. The caller must attach the returned view.
     */
    public static View init(Activity activity, Integer fullWidth, Integer fullHeight) {
        // React Native loads its native libraries through SoLoader, so this must run before the
        // root view and instance manager are created.
        SoLoader.init(activity, false);
        DyteMeeting.self = new DyteSelfParticipant(activity.getApplicationContext());

        // One receiver serves every action registered below, and onReceive tells them apart by the
        // intent action. A former meeting's registrations go first, so each event arrives once.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(mMessageReceiver);
        // Each action gets its own filter, all pointing at the same receiver.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::meetingJoined"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::meetingEnded"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::connect"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::activeSpeaker"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::participantJoin"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::participantLeave"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::disconnect"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::message"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::roomMessage"));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::participantUpdate"));

        //Local Media Connected Events
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(mMessageReceiver, new IntentFilter("dyte::events::localMediaConnected"));


        // Shared through the static DyteInstanceManager.reactRootView field as well as returned.
        mReactRootView = new ReactRootView(activity);
        DyteInstanceManager.reactRootView = mReactRootView;

        // Starts from the packages that React Native autolinking lists and adds DyteHelperPackage
        // on top.
        List<ReactPackage> packages = new PackageList(activity.getApplication()).getPackages();
        packages.add(new DyteHelperPackage());

        // JavaScript is loaded from the bundled asset with developer support off, so no dev server
        // is used, and the manager starts in the RESUMED state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(activity.getApplication())
                .setCurrentActivity(activity)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        DyteInstanceManager dyteInstanceManager = new DyteInstanceManager();
        DyteInstanceManager.instance = mReactInstanceManager;
        Bundle initialProperties = new Bundle();
        if (config != null) {
            // roomName and authToken are left out when null; the other strings are put in even
            // when null.
            if (config.roomName != null) {
                initialProperties.putString("roomName", DyteMeeting.config.roomName);
            }
            if (config.authToken != null) {
                initialProperties.putString("authToken", DyteMeeting.config.authToken);
            }
            initialProperties.putBoolean("showSetupScreen", DyteMeeting.config.showSetupScreen);
            initialProperties.putBoolean("autoTune", config.autoTune);
            initialProperties.putString("apiBase", DyteMeeting.config.apiBase);
            initialProperties.putString("orgId", DyteMeeting.config.orgId);
            // String.valueOf turns backgroundBehaviour into text, whatever its type.
            initialProperties.putString("backgroundBehaviour", String.valueOf(DyteMeeting.config.backgroundBehaviour));
            initialProperties.putString("uiConfig", DyteMeeting.config.uiConfig);
        }

        // For example, the activity passes a 1080 by 2220 pixel screen, which becomes width 1080
        // and height 2220 as int keys.
        if (fullWidth != null) {
            initialProperties.putInt("width", fullWidth);
        }
        if (fullHeight != null) {
            initialProperties.putInt("height", fullHeight);
        }

        // The name must match the component registered on the JavaScript side.
        mReactRootView.startReactApplication(mReactInstanceManager, "lanneNex", initialProperties);

        return mReactRootView;
    }

    /**
     * Every method has an empty default, so an implementation overrides only the events it needs.
     */
    public interface MeetingEventListener {
        default void meetingJoined() {
        }

        default void meetingEnded() {
        }

        default void connect() {
        }

        default void disconnect() {
        }

        default void activeSpeaker(DyteParticipant participant) {
        }

        default void participantJoin(DyteParticipant participant) {
        }

        default void participantLeave(DyteParticipant participant) {
        }

        default void participantUpdated(DyteParticipant participant) {
        }


        /**
         * One map is built per broadcast and handed to every listener, so a change one listener
         * makes is seen by the listeners after it.
         */
        default void message(HashMap<String, Object> msg) {
        }

        default void roomMessage(HashMap<String, Object> msg) {
        }

        default void localMediaConnected() {
        }


    }

    /**
     * No duplicate check is made.
     */
    public static void addEventListener(MeetingEventListener eventListener) {
        meetingEventListeners.add(eventListener);
    }

    /**
     * ArrayList.remove takes out only the first matching entry.
     */
    public static void removeEventListener(MeetingEventListener eventListener) {
        meetingEventListeners.remove(eventListener);
    }

    static private class MeetingEventService extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions not listed in the switch are ignored.
            ArrayList<MeetingEventListener> eventListeners = DyteMeeting.meetingEventListeners;
            ArrayList<DyteParticipant> participants = DyteMeeting.participants;
            DyteParticipant participant;

            switch (intent.getAction()) {
                case "dyte::events::meetingJoined":
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).meetingJoined();
                    }
                    break;
                // Listeners run before the list is cleared, so they can still read the
                // participants from inside meetingEnded.
                case "dyte::events::meetingEnded":
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).meetingEnded();
                    }
                    DyteMeeting.participants.clear();
                    break;
                case "dyte::events::activeSpeaker":
                    String peerId = intent.getStringExtra("peerId");
                    participant = null;
                    // The loop does not stop at a match, so if two entries share an id the last
                    // one wins; an unknown id leads to no callback.
                    for (int i = 0; i < participants.size(); i++) {
                        if (Objects.equals(participants.get(i).id, peerId)) {
                            participant = participants.get(i);
                        }
                    }
                    if (participant != null) {
                        for (int i = 0; i < eventListeners.size(); i++) {
                            eventListeners.get(i).activeSpeaker(participant);
                        }
                    }
                    break;
                case "dyte::events::connect":
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).connect();
                    }
                    break;
                case "dyte::events::disconnect":
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).disconnect();
                    }
                    break;
                case "dyte::events::participantJoin":
                    Bundle participantData = intent.getExtras();
                    // The whole extras bundle goes to the constructor, and no check is made for an
                    // existing id, so a second join with the same id adds a second entry.
                    DyteParticipant newParticipant = new DyteParticipant(participantData);
                    participants.add(newParticipant);
                    for (int i = 0; i < eventListeners.size(); i++) {
                        MeetingEventListener eventListener = eventListeners.get(i);
                        eventListener.participantJoin(newParticipant);
                    }
                    break;
                case "dyte::events::participantUpdate":
                    String participantId = intent.getStringExtra("id");
                    participant = null;
                    for (int i = 0; i < participants.size(); i++) {
                        if (Objects.equals(participants.get(i).id, participantId)) {
                            participant = participants.get(i);
                        }
                    }
                    if (participant != null) {
                        // Each extra falls back to the current value, so only the flags present in
                        // the intent change; an intent carrying only audioEnabled=false changes
                        // audioEnabled alone.
                        participant.isScreensharing = intent.getBooleanExtra("isScreensharing", participant.isScreensharing);
                        participant.isPinned = intent.getBooleanExtra("isPinned", participant.isPinned);
                        participant.audioEnabled = intent.getBooleanExtra("audioEnabled", participant.audioEnabled);
                        participant.videoEnabled = intent.getBooleanExtra("videoEnabled", participant.videoEnabled);
                        for (int i = 0; i < eventListeners.size(); i++) {
                            eventListeners.get(i).participantUpdated(participant);
                        }
                    }
                    break;
                case "dyte::events::participantLeave":
                    String participantPeerId = intent.getStringExtra("peerId");
                    participant = null;
                    for (int i = 0; i < participants.size(); i++) {
                        if (Objects.equals(participants.get(i).id, participantPeerId)) {
                            participant = participants.get(i);
                        }
                    }
                    if (participant != null) {
                        // The entry is removed before the callbacks run, so listeners see the list
                        // without it but still get the object itself.
                        participants.remove(participant);
                        for (int i = 0; i < eventListeners.size(); i++) {
                            eventListeners.get(i).participantLeave(participant);
                        }
                    }
                    break;
                case "dyte::events::message":
                    HashMap<String, Object> msg = toMap(intent.getExtras());
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).message(msg);
                    }
                    break;
                case "dyte::events::roomMessage":
                    // Same conversion as for message; the two callbacks differ only in the action
                    // that triggers them.
                    HashMap<String, Object> roomMsg = toMap(intent.getExtras());
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).roomMessage(roomMsg);
                    }
                    break;
                case "dyte::events::localMediaConnected":
                    for (int i = 0; i < eventListeners.size(); i++) {
                        eventListeners.get(i).localMediaConnected();
                    }
                    break;
            }
        }

        // Copies every extra of the intent into a map for the message callbacks.
        private static HashMap<String, Object> toMap(Bundle extras) {
            // Null extras give an empty map; values keep the runtime types they had in the Bundle.
            HashMap<String, Object> map = new HashMap<>();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    map.put(key, extras.get(key));
                }
            }
            return map;
        }
    }

    /**
     * Called from setup.
     */
    public interface MeetingSetupListener {
        void onSetup();
    }

    public interface MeetingErrorListener {
        void unauthorized();

        void meetingNotFound();
    }
}
