/*
 * Carries one inbox message between Android components as a Parcelable: the payload, three source
 * strings and the local download and media state. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. The payload goes through Java serialization, and the two
 * flags go as boxed values. The CREATOR companion lets Android rebuild instances, for example from
 * intent extras.
 */
package com.pritanor.android.smartechappinbox.network.model

import android.os.Parcel
import android.os.Parcelable

class SMTInboxMessageData() : Parcelable {
    var smtPayload: SMTPayload = SMTPayload()

    var smtCustomPayload: String? = ""

    var smtSrc: String? = ""

    var source: String? = ""

    var mIsForInbox: Boolean = false

    var mIsDownloadInProgress: Boolean = false

    var mDownloadStatus: Int = 0

    var mMediaLocalPath: String? = ""

    /**
     * Reads must follow the exact order and types used in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        smtPayload = parcel.readSerializable() as SMTPayload
        mDownloadStatus = parcel.readInt()
        smtCustomPayload = parcel.readString()
        smtSrc = parcel.readString()
        source = parcel.readString()
        // A missing or non-Boolean value falls back to false instead of throwing.
        mIsForInbox = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false
        mIsDownloadInProgress = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false
        mMediaLocalPath = parcel.readString()
    }

    override fun toString(): String {
        return "SMTInboxMessageData(smtPayload=$smtPayload, smtCustomPayload=$smtCustomPayload, smtSrc=$smtSrc, source=$source, mIsForInbox=$mIsForInbox, mIsDownloadInProgress=$mIsDownloadInProgress, mDownloadStatus=$mDownloadStatus, mMediaLocalPath=$mMediaLocalPath)"
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the payload, the download status, three strings, two flags, then the
        // media path, and it must mirror the reads above.
        parcel.writeSerializable(smtPayload)
        parcel.writeInt(mDownloadStatus)
        parcel.writeString(smtCustomPayload)
        parcel.writeString(smtSrc)
        parcel.writeString(source)
        parcel.writeValue(mIsForInbox)
        parcel.writeValue(mIsDownloadInProgress)
        parcel.writeString(mMediaLocalPath)
    }

    companion object CREATOR : Parcelable.Creator<SMTInboxMessageData> {
        override fun createFromParcel(parcel: Parcel): SMTInboxMessageData {
            return SMTInboxMessageData(parcel)
        }

        override fun newArray(size: Int): Array<SMTInboxMessageData?> {
            return arrayOfNulls(size)
        }
    }

}
