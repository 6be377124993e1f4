package com.Ralneno.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state in one SharedPreferences file: the signed-in user's token and profile
 * (LoginData JSON), the app config JSON, the onboarding flags, the seen-notification count and the
 * push device token. Java getters and setters, so Kotlin callers may use either the property or the
 * get/set form.
 */
public class PrefManager {
    private static final String PREF_NAME = "Ralneno";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** "" until a user signs in, so callers may parse it after a non-empty check. */
    public String getProfile() {
        return pref.getString("profile", "");
    }

    public void setProfile(String profile) {
        pref.edit().putString("profile", profile).apply();
    }

    public String getUsertoken() {
        return pref.getString("usertoken", null);
    }

    public void setUsertoken(String usertoken) {
        pref.edit().putString("usertoken", usertoken).apply();
    }

    public String getConfig() {
        return pref.getString("config", null);
    }

    public void setConfig(String config) {
        pref.edit().putString("config", config).apply();
    }

    /** "1" sends a signed-in user to the interest screens, "2" means they were answered. */
    public String getInterest() {
        return pref.getString("interest", null);
    }

    public void setInterest(String interest) {
        pref.edit().putString("interest", interest).apply();
    }

    public boolean getCapinterest() {
        return pref.getBoolean("capinterest", false);
    }

    public void setCapinterest(boolean capinterest) {
        pref.edit().putBoolean("capinterest", capinterest).apply();
    }

    /** The number of notifications already seen; a number, "0" at first. */
    public String getNoticount() {
        return pref.getString("noticount", "0");
    }

    public void setNoticount(String noticount) {
        pref.edit().putString("noticount", noticount).apply();
    }

    /** "" until the push token has been sent once. */
    public String getDevicetoken() {
        return pref.getString("devicetoken", "");
    }

    public void setDevicetoken(String devicetoken) {
        pref.edit().putString("devicetoken", devicetoken).apply();
    }

    /** Forgets everything stored, as on logout. */
    public void clear() {
        pref.edit().clear().apply();
    }
}
