package com.pritanor.android.smartechpush.notification;

import android.content.Context;

/**
 * The host app's look for pushes: icon, placeholder and brand-logo drawables and the colour behind
 * the transparent small icon. Each icon defaults to the app's launcher icon; there is no brand logo.
 */
public class SMTNotificationOptions {

    private int largeIconId;
    private int smallIconId;
    private int smallIconTransparentId;
    private int placeHolderIcon;
    private int brandLogoId;
    private String transparentIconBgColor = "#000000";

    public SMTNotificationOptions(Context context) {
        int appIcon = context.getApplicationInfo().icon;
        largeIconId = appIcon;
        smallIconId = appIcon;
        smallIconTransparentId = appIcon;
        placeHolderIcon = appIcon;
    }

    public int getLargeIconId() { return largeIconId; }
    public void setLargeIconId(int value) { largeIconId = value; }
    public int getSmallIconId() { return smallIconId; }
    public void setSmallIconId(int value) { smallIconId = value; }
    public int getSmallIconTransparentId() { return smallIconTransparentId; }
    public void setSmallIconTransparentId(int value) { smallIconTransparentId = value; }
    public int getPlaceHolderIcon() { return placeHolderIcon; }
    public void setPlaceHolderIcon(int value) { placeHolderIcon = value; }
    public int getBrandLogoId() { return brandLogoId; }
    public void setBrandLogoId(int value) { brandLogoId = value; }
    public String getTransparentIconBgColor() { return transparentIconBgColor; }
    public void setTransparentIconBgColor(String value) { transparentIconBgColor = value; }
}
