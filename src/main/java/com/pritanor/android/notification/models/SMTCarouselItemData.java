/*
 * One carousel slide carried in a push as a Parcelable, together with the local path and status
 * that its image download leaves. The Parcel constructor reuses the main constructor for the first
 * six fields in writeToParcel's order and then reads mDownloadStatus last.
 */
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One carousel slide; id is its 1-based place in the payload. */
public class SMTCarouselItemData implements Parcelable {

    public int id;
    public String imgTitle;
    public String imgMsg;
    public String imgUrl;
    public String imgDeeplink;
    public String mMediaLocalPath;
    /**
     * 0 until a download runs. SMTMediaDownloadManager then sets 4 when the image is saved and 3
     * when it fails.
     */
    public int mDownloadStatus;

    /**
     * mDownloadStatus is not a parameter, so a slide built here starts at 0.
     */
    public SMTCarouselItemData(int id, String imgTitle, String imgMsg, String imgUrl, String imgDeeplink, String mediaLocalPath) {
        this.id = id;
        this.imgTitle = imgTitle;
        this.imgMsg = imgMsg;
        this.imgUrl = imgUrl;
        this.imgDeeplink = imgDeeplink;
        this.mMediaLocalPath = mediaLocalPath;
    }

    protected SMTCarouselItemData(Parcel in) {
        // Java evaluates these arguments left to right, so the reads match the write order: id,
        // title, message, URL, deeplink, and local path.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        mDownloadStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imgTitle);
        dest.writeString(imgMsg);
        dest.writeString(imgUrl);
        dest.writeString(imgDeeplink);
        dest.writeString(mMediaLocalPath);
        dest.writeInt(mDownloadStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTCarouselItemData> CREATOR = new Creator<SMTCarouselItemData>() {
        @Override
        public SMTCarouselItemData createFromParcel(Parcel in) {
            return new SMTCarouselItemData(in);
        }

        @Override
        public SMTCarouselItemData[] newArray(int size) {
            return new SMTCarouselItemData[size];
        }
    };
}
