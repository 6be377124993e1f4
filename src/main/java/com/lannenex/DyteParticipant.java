/*
 * Holds one participant's details, copied from the extras of a participant-join broadcast. The
 * fields are public, and DyteMeeting's receiver changes the flags in place on update events, so
 * listeners that keep a reference see the changes.
 */
package com.lannenex;

import android.os.Bundle;

public class DyteParticipant {
    public String name;
    public String id;
    public String picture;
    public String clientSpecificId;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean isPinned;
    public boolean isScreensharing;

    /**
     * Package-private, so only this package creates participants; a missing string key gives null
     * and a missing boolean key gives false.
     */
    DyteParticipant(Bundle participantData) {
        this.name = participantData.getString("name");
        this.id = participantData.getString("id");
        this.picture = participantData.getString("picture");
        this.clientSpecificId = participantData.getString("clientSpecificId");
        this.audioEnabled = participantData.getBoolean("audioEnabled");
        this.videoEnabled = participantData.getBoolean("videoEnabled");
        this.isPinned = participantData.getBoolean("isPinned");
        this.isScreensharing = participantData.getBoolean("isScreensharing");
    }
}
