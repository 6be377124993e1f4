/*
 * Holds meeting settings in public fields with defaults. Each setter returns this, so calls can be
 * chained as in MainActivity.
 */
package com.lannenex;

public class MeetingConfig {
    public String roomName;
    public String authToken;
    /**
     * Defaults to "" rather than null. roomName and authToken have no default and stay null until
     * they are set.
     */
    public String orgId = "";
    public String uiConfig = "";
    public String apiBase = "https://api.cluster.videocall.example";
    public boolean showSetupScreen = false;
    public boolean autoTune = true;
    /**
     * Unless changed, the camera keeps capturing while the app is in the background.
     */
    public BackgroundBehaviourType backgroundBehaviour = BackgroundBehaviourType.CONTINUE_CAMERA_CAPTURE;

    public MeetingConfig setRoomName(String name){
        roomName = name;
        return this;
    }

    public MeetingConfig setAuthToken(String token){
        authToken = token;
        return this;
    }

    public MeetingConfig setApiBase(String apiBaseUrl){
        apiBase = apiBaseUrl;
        return this;
    }

    public MeetingConfig setShowSetupScreen(boolean value){
        showSetupScreen = value;
        return this;
    }

    public MeetingConfig setAutoTuneEnabled(boolean value){
        autoTune = value;
        return this;
    }

    public MeetingConfig setOrgId(String id){
        orgId = id;
        return this;
    }

    public enum BackgroundBehaviourType {
        PICTURE_IN_PICTURE,
        DISABLE_CAMERA_CAPTURE,
        CONTINUE_CAMERA_CAPTURE
    }

    public MeetingConfig setBackgroundBehaviour(BackgroundBehaviourType value){
        backgroundBehaviour = value;
        return this;
    }

    /**
     * uiConfig is kept as a plain string. No parsing or checking happens here.
     */
    public MeetingConfig setUIconfig(String value){
        uiConfig = value;
        return this;
    }
}
