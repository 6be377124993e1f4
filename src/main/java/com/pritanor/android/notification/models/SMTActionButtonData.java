/*
 * Holds one push action button and carries it between components as a Parcelable.
 * ActionButtonBuilder fills buttons one after another. The Parcel constructor reads fields in the
 * exact order writeToParcel writes them, so both sides must change together. openApp and
 * snoozeInterval are boxed and go through writeValue and readValue, so an unset null survives the
 * trip.
 */
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One action button of a push; openApp, copyTxt, replyResponse and snoozeInterval come from its config. */
public class SMTActionButtonData implements Parcelable {

    public String actionName;
    public String actionDeeplink;
    public int actionType;
    /**
     * Boxed so an unset value stays null; the builder's setter can only store a number.
     */
    public Integer openApp;
    public String copyTxt;
    public String replyResponse;
    /** Seconds. */
    public Integer snoozeInterval;

    public SMTActionButtonData() {
    }

    /**
     * Reads in writeToParcel's order: two strings, an int, a nullable Integer, two strings, and a
     * nullable Integer.
     */
    protected SMTActionButtonData(Parcel in) {
        actionName = in.readString();
        actionDeeplink = in.readString();
        actionType = in.readInt();
        openApp = (Integer) in.readValue(Integer.class.getClassLoader());
        copyTxt = in.readString();
        replyResponse = in.readString();
        snoozeInterval = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionName);
        dest.writeString(actionDeeplink);
        dest.writeInt(actionType);
        dest.writeValue(openApp);
        dest.writeString(copyTxt);
        dest.writeString(replyResponse);
        dest.writeValue(snoozeInterval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTActionButtonData> CREATOR = new Creator<SMTActionButtonData>() {
        @Override
        public SMTActionButtonData createFromParcel(Parcel in) {
            return new SMTActionButtonData(in);
        }

        @Override
        public SMTActionButtonData[] newArray(int size) {
            return new SMTActionButtonData[size];
        }
    };

    /** One builder serves a whole button list: build() hands out the button and starts a fresh one. */
    public static class ActionButtonBuilder {
        /**
         * The button being filled right now; build() swaps it for a blank one.
         */
        private SMTActionButtonData data = new SMTActionButtonData();

        public ActionButtonBuilder setActionName(String value) { data.actionName = value; return this; }
        public ActionButtonBuilder setActionDeeplink(String value) { data.actionDeeplink = value; return this; }
        public ActionButtonBuilder setActionType(int value) { data.actionType = value; return this; }
        public ActionButtonBuilder setOpenApp(int value) { data.openApp = value; return this; }
        public ActionButtonBuilder setCopyText(String value) { data.copyTxt = value; return this; }
        public ActionButtonBuilder setReplyResponse(String value) { data.replyResponse = value; return this; }
        public ActionButtonBuilder setSnoozeInterval(int value) { data.snoozeInterval = value; return this; }

        /**
         * Hands out the filled button and starts a new one, so later setter calls cannot change a
         * button already returned. Nothing carries over: fields not set on the next button stay
         * null or 0.
         */
        public SMTActionButtonData build() {
            SMTActionButtonData button = data;
            data = new SMTActionButtonData();
            return button;
        }
    }
}
