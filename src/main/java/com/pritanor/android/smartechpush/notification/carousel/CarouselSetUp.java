/*
 * A plain Parcelable holder. The long constructor sets every public field, and writeToParcel
 * writes all 26 fields in one fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order. Nothing is validated or copied, so the object holds the
 * caller's list and maps as given. The parcel carries no field names, so the two methods must stay
 * in step: adding, removing or reordering a field in one and not the other shifts every later read
 * onto the wrong value.
 */
package com.pritanor.android.smartechpush.notification.carousel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritanor.android.notification.models.SMTCarouselItemData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A shown carousel's state (the push's fields, the slides on display and where it stands), carried
 * by every click intent so a click can re-render the next slide.
 */
public class CarouselSetUp implements Parcelable {

    public String trid;
    public String notificationType;
    public int source;
    public ArrayList<SMTCarouselItemData> carouselList;
    public String title;
    public String message;
    public String expandedTitle;
    public String expandedMessage;
    public String subtitle;
    public String deepLinkPath;
    public String pnMeta;
    public int notificationId;
    public int currentIndex;
    public int smallIconId;
    public int largeIconId;
    public int placeHolderIcon;
    public SMTCarouselItemData currentItem;
    public SMTCarouselItemData nextItem;
    public boolean showImage;
    /**
     * Written with Parcel.writeMap, so each value must be a type Parcel.writeValue accepts, or
     * writing throws.
     */
    public HashMap<String, Object> customPayload;
    public HashMap<String, String> smtAttributePayload;
    public boolean sound;
    public String soundFile;
    public String channelId;
    public int scheduledPN;
    public boolean stickyEnabled;

    public CarouselSetUp(String trid, String notificationType, int source, ArrayList<SMTCarouselItemData> carouselList,
                         String title, String message, String expandedTitle, String expandedMessage, String subtitle,
                         String deepLinkPath, String pnMeta, int notificationId, int currentIndex, int smallIconId,
                         int largeIconId, int placeHolderIcon, SMTCarouselItemData currentItem, SMTCarouselItemData nextItem,
                         boolean showImage, HashMap<String, Object> customPayload, HashMap<String, String> smtAttributePayload,
                         boolean sound, String soundFile, String channelId, int scheduledPN, boolean stickyEnabled) {
        this.trid = trid;
        this.notificationType = notificationType;
        this.source = source;
        this.carouselList = carouselList;
        this.title = title;
        this.message = message;
        this.expandedTitle = expandedTitle;
        this.expandedMessage = expandedMessage;
        this.subtitle = subtitle;
        this.deepLinkPath = deepLinkPath;
        this.pnMeta = pnMeta;
        this.notificationId = notificationId;
        this.currentIndex = currentIndex;
        this.smallIconId = smallIconId;
        this.largeIconId = largeIconId;
        this.placeHolderIcon = placeHolderIcon;
        this.currentItem = currentItem;
        this.nextItem = nextItem;
        this.showImage = showImage;
        this.customPayload = customPayload;
        this.smtAttributePayload = smtAttributePayload;
        this.sound = sound;
        this.soundFile = soundFile;
        this.channelId = channelId;
        this.scheduledPN = scheduledPN;
        this.stickyEnabled = stickyEnabled;
    }

    /**
     * The unchecked warning covers readHashMap, whose raw map is assigned to typed fields; value
     * types are not checked on read.
     */
    @SuppressWarnings("unchecked")
    protected CarouselSetUp(Parcel in) {
        trid = in.readString();
        notificationType = in.readString();
        source = in.readInt();
        // Pairs with writeTypedList: items are rebuilt through SMTCarouselItemData.CREATOR, with
        // no class name stored per item. A null list comes back as null.
        carouselList = in.createTypedArrayList(SMTCarouselItemData.CREATOR);
        title = in.readString();
        message = in.readString();
        expandedTitle = in.readString();
        expandedMessage = in.readString();
        subtitle = in.readString();
        deepLinkPath = in.readString();
        pnMeta = in.readString();
        notificationId = in.readInt();
        currentIndex = in.readInt();
        smallIconId = in.readInt();
        largeIconId = in.readInt();
        placeHolderIcon = in.readInt();
        // readParcelable needs a class loader that can find SMTCarouselItemData, since
        // writeParcelable stored the class name before the item.
        currentItem = in.readParcelable(SMTCarouselItemData.class.getClassLoader());
        nextItem = in.readParcelable(SMTCarouselItemData.class.getClassLoader());
        // Booleans travel as ints: 1 reads as true and any other value as false, matching the 1 or
        // 0 that is written.
        showImage = in.readInt() == 1;
        customPayload = in.readHashMap(getClass().getClassLoader());
        smtAttributePayload = in.readHashMap(getClass().getClassLoader());
        sound = in.readInt() == 1;
        soundFile = in.readString();
        channelId = in.readString();
        scheduledPN = in.readInt();
        // Last value read, so this must match the last value writeToParcel writes.
        stickyEnabled = in.readInt() == 1;
    }

    /**
     * Writes in the order the Parcel constructor reads. For example, notificationId is the 12th
     * value and currentIndex the 13th, so swapping only these two writes would give each field the
     * other's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trid);
        dest.writeString(notificationType);
        dest.writeInt(source);
        dest.writeTypedList(carouselList);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(expandedTitle);
        dest.writeString(expandedMessage);
        dest.writeString(subtitle);
        dest.writeString(deepLinkPath);
        dest.writeString(pnMeta);
        dest.writeInt(notificationId);
        dest.writeInt(currentIndex);
        dest.writeInt(smallIconId);
        dest.writeInt(largeIconId);
        dest.writeInt(placeHolderIcon);
        // flags are passed on to the nested items' own writeToParcel.
        dest.writeParcelable(currentItem, flags);
        dest.writeParcelable(nextItem, flags);
        dest.writeInt(showImage ? 1 : 0);
        dest.writeMap(customPayload);
        dest.writeMap(smtAttributePayload);
        dest.writeInt(sound ? 1 : 0);
        dest.writeString(soundFile);
        dest.writeString(channelId);
        dest.writeInt(scheduledPN);
        dest.writeInt(stickyEnabled ? 1 : 0);
    }

    /**
     * Only these five fields have getters; the rest are read directly.
     */
    public String getTrid() { return trid; }
    public int getSource() { return source; }
    public String getPnMeta() { return pnMeta; }
    public int getNotificationId() { return notificationId; }
    public int getScheduledPN() { return scheduledPN; }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object, for example from
     * an intent extra.
     */
    public static final Creator<CarouselSetUp> CREATOR = new Creator<CarouselSetUp>() {
        @Override
        public CarouselSetUp createFromParcel(Parcel in) {
            return new CarouselSetUp(in);
        }

        @Override
        public CarouselSetUp[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new CarouselSetUp[size];
        }
    };
}
