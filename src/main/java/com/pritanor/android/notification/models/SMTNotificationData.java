/*
 * Holds one parsed push, plus the state the SDK adds while showing it, and carries it between
 * components as a Parcelable. NotificationBuilder fills a single instance field by field, and
 * build() returns that same instance. The Parcel constructor must read with the same calls in the
 * same order that writeToParcel writes: the strings, then the booleans as 0/1 ints, the ints, the
 * nullable isPlaying, action, the two maps and the two typed lists. A field added on only one side
 * shifts every later read.
 */
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One push as parsed from its payload, with the state the SDK adds while showing it (id, local
 * media, playback). It travels in the extras of every notification intent.
 */
public class SMTNotificationData implements Parcelable {

    public String mTrid;
    public String mTitle;
    public String mSubtitle;
    public String mMessage;
    public String mMediaUrl;
    /**
     * SMTMediaDownloadManager stores the cached file's absolute path here, or "" when there was
     * nothing to fetch or the download failed.
     */
    public String mMediaLocalPath;
    public String mNotificationType;
    public String mDeepLinkPath;
    public String mStatus;
    public String mPublishedTimeStamp;
    public String mScheduledDate;
    public String mTtl;
    public String mScheduledPNStatus;
    public String mCollapse;
    public String mPNMeta;
    public String mPayload;
    public String mSoundFile;
    public String mChannelId;
    /**
     * Stored in the parcel as an int, 1 for true; any other value read back gives false.
     */
    public boolean mStickyEnabled;
    public boolean mSound;
    public boolean isFromSmartech;
    public int mSource;
    public int mSourceType;
    public int mIsScheduledPN;
    public int mIsSnoozedNotification;
    /**
     * 4 when all media downloaded and 3 otherwise, as SMTMediaDownloadManager sets it; 0 before
     * any download.
     */
    public int mDownloadStatus;
    /**
     * No builder setter touches this, so a freshly built model has 0 here.
     */
    public int notificationId;
    /**
     * Boxed so that "never set" (null) differs from false. It travels by writeValue and readValue
     * so the null is kept.
     */
    public Boolean isPlaying;
    public String action;
    /**
     * Written with writeMap and read back with readHashMap, so the values must be types a Parcel
     * can write; a null map comes back null.
     */
    public HashMap<String, Object> mCustomPayload;
    public HashMap<String, String> mSmtAttributePayload;
    /**
     * writeTypedList writes each button through its own writeToParcel, and createTypedArrayList
     * rebuilds them with the button CREATOR; a null list comes back null.
     */
    public ArrayList<SMTActionButtonData> mActionButtonList;
    /**
     * When this list is not empty, SMTMediaDownloadManager downloads the slide images instead of
     * mMediaUrl and bases mDownloadStatus on all of them.
     */
    public ArrayList<SMTCarouselItemData> mCarouselList;

    public SMTNotificationData() {
    }

    /**
     * readHashMap returns a raw HashMap, so assigning it to the typed map fields is unchecked.
     */
    @SuppressWarnings("unchecked")
    protected SMTNotificationData(Parcel in) {
        mTrid = in.readString();
        mTitle = in.readString();
        mSubtitle = in.readString();
        mMessage = in.readString();
        mMediaUrl = in.readString();
        mMediaLocalPath = in.readString();
        mNotificationType = in.readString();
        mDeepLinkPath = in.readString();
        mStatus = in.readString();
        mPublishedTimeStamp = in.readString();
        mScheduledDate = in.readString();
        mTtl = in.readString();
        mScheduledPNStatus = in.readString();
        mCollapse = in.readString();
        mPNMeta = in.readString();
        mPayload = in.readString();
        mSoundFile = in.readString();
        mChannelId = in.readString();
        mStickyEnabled = in.readInt() == 1;
        mSound = in.readInt() == 1;
        isFromSmartech = in.readInt() == 1;
        mSource = in.readInt();
        mSourceType = in.readInt();
        mIsScheduledPN = in.readInt();
        mIsSnoozedNotification = in.readInt();
        mDownloadStatus = in.readInt();
        notificationId = in.readInt();
        isPlaying = (Boolean) in.readValue(Boolean.class.getClassLoader());
        action = in.readString();
        // Uses this class's loader so that map values whose classes that loader can see can be
        // rebuilt.
        mCustomPayload = in.readHashMap(getClass().getClassLoader());
        mSmtAttributePayload = in.readHashMap(getClass().getClassLoader());
        mActionButtonList = in.createTypedArrayList(SMTActionButtonData.CREATOR);
        mCarouselList = in.createTypedArrayList(SMTCarouselItemData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTrid);
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        dest.writeString(mMessage);
        dest.writeString(mMediaUrl);
        dest.writeString(mMediaLocalPath);
        dest.writeString(mNotificationType);
        dest.writeString(mDeepLinkPath);
        dest.writeString(mStatus);
        dest.writeString(mPublishedTimeStamp);
        dest.writeString(mScheduledDate);
        dest.writeString(mTtl);
        dest.writeString(mScheduledPNStatus);
        dest.writeString(mCollapse);
        dest.writeString(mPNMeta);
        dest.writeString(mPayload);
        dest.writeString(mSoundFile);
        dest.writeString(mChannelId);
        dest.writeInt(mStickyEnabled ? 1 : 0);
        dest.writeInt(mSound ? 1 : 0);
        dest.writeInt(isFromSmartech ? 1 : 0);
        dest.writeInt(mSource);
        dest.writeInt(mSourceType);
        dest.writeInt(mIsScheduledPN);
        dest.writeInt(mIsSnoozedNotification);
        dest.writeInt(mDownloadStatus);
        dest.writeInt(notificationId);
        dest.writeValue(isPlaying);
        dest.writeString(action);
        dest.writeMap(mCustomPayload);
        dest.writeMap(mSmtAttributePayload);
        dest.writeTypedList(mActionButtonList);
        dest.writeTypedList(mCarouselList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTNotificationData> CREATOR = new Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel in) {
            return new SMTNotificationData(in);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            return new SMTNotificationData[size];
        }
    };

    /**
     * Collects the parsed fields; build() hands out the model. An HTML title, subtitle or message
     * that is not empty replaces the plain one, since every view renders them as HTML.
     */
    public static class NotificationBuilder {
        /**
         * Final and never replaced: every setter writes into this one object and build() returns
         * it. A second build() returns the same model, and setter calls after build() change a
         * model already handed out.
         */
        private final SMTNotificationData data = new SMTNotificationData();

        public NotificationBuilder setIsFromSmartech(boolean value) { data.isFromSmartech = value; return this; }
        public NotificationBuilder setSource(int value) { data.mSource = value; return this; }
        public NotificationBuilder setTrId(String value) { data.mTrid = value; return this; }
        public NotificationBuilder setTitle(String value) { data.mTitle = value; return this; }
        public NotificationBuilder setSubtitle(String value) { data.mSubtitle = value; return this; }
        public NotificationBuilder setMessage(String value) { data.mMessage = value; return this; }
        public NotificationBuilder setMediaUrl(String value) { data.mMediaUrl = value; return this; }
        public NotificationBuilder setMediaLocalPath(String value) { data.mMediaLocalPath = value; return this; }
        public NotificationBuilder setNotificationType(String value) { data.mNotificationType = value; return this; }
        public NotificationBuilder setDeepLinkPath(String value) { data.mDeepLinkPath = value; return this; }
        public NotificationBuilder setStatus(String value) { data.mStatus = value; return this; }
        /**
         * The value is stored in mPublishedTimeStamp.
         */
        public NotificationBuilder setPublishedDate(String value) { data.mPublishedTimeStamp = value; return this; }
        public NotificationBuilder setScheduledDate(String value) { data.mScheduledDate = value; return this; }
        public NotificationBuilder setTtl(String value) { data.mTtl = value; return this; }
        public NotificationBuilder setStickyEnabled(boolean value) { data.mStickyEnabled = value; return this; }
        public NotificationBuilder setSound(boolean value) { data.mSound = value; return this; }
        public NotificationBuilder setSoundFile(String value) { data.mSoundFile = value; return this; }
        public NotificationBuilder setChannelId(String value) { data.mChannelId = value; return this; }
        /**
         * A null or empty HTML title leaves mTitle as it was, and a non-empty one overwrites it
         * whichever setter ran first. Example: setTitle("Hi") then setTitleHtml("") keeps "Hi",
         * while setTitleHtml("<b>Hi</b>") stores the HTML.
         */
        public NotificationBuilder setTitleHtml(String value) { if (value != null && !value.isEmpty()) data.mTitle = value; return this; }
        public NotificationBuilder setSubtitleHtml(String value) { if (value != null && !value.isEmpty()) data.mSubtitle = value; return this; }
        public NotificationBuilder setMessageHtml(String value) { if (value != null && !value.isEmpty()) data.mMessage = value; return this; }
        /**
         * Lists and maps are stored as the same references, so the caller's later changes to them
         * show in the model.
         */
        public NotificationBuilder setActionButtonList(ArrayList<SMTActionButtonData> value) { data.mActionButtonList = value; return this; }
        public NotificationBuilder setSmtAttributePayload(HashMap<String, String> value) { data.mSmtAttributePayload = value; return this; }
        public NotificationBuilder setCarouselList(ArrayList<SMTCarouselItemData> value) { data.mCarouselList = value; return this; }
        public NotificationBuilder setCustomPayload(HashMap<String, Object> value) { data.mCustomPayload = value; return this; }
        public NotificationBuilder setPNMeta(String value) { data.mPNMeta = value; return this; }
        public NotificationBuilder setSourceType(int value) { data.mSourceType = value; return this; }
        public NotificationBuilder setIsScheduledPn(int value) { data.mIsScheduledPN = value; return this; }
        public NotificationBuilder setIsSnoozedNotification(int value) { data.mIsSnoozedNotification = value; return this; }
        public NotificationBuilder setCollapse(String value) { data.mCollapse = value; return this; }
        /**
         * Stored in mPayload, which is separate from the parsed fields above.
         */
        public NotificationBuilder setNotificationPayload(String value) { data.mPayload = value; return this; }

        /**
         * Returns the builder's own instance without copying it.
         */
        public SMTNotificationData build() {
            return data;
        }
    }
}
