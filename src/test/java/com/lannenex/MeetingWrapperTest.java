/*
 * Drives DyteMeeting's static API and its two activities under Robolectric. One test configures a
 * meeting and builds it as a View inside a plain activity. It then takes the meeting through join,
 * audio mute and leave while a listener records each event as a string. A second test opens and
 * leaves two meetings in a row, so that state kept in the static DyteMeeting fields must not carry
 * over. A third follows a deep link from MainActivity to DyteMeetingActivity across a recreation.
 * Each step is followed by idle(), so the main-thread work it queued has run before the next step.
 */
package com.lannenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Ralneno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The meeting wrapper on the React Native and meeting-SDK stand-ins: setup, init, events, self controls, its activities. */
@RunWith(RobolectricTestRunner.class)
public class MeetingWrapperTest {

    /**
     * Runs every task queued on the main looper up to now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupInitEventsAndSelfControls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // Each callback appends one string, so the list keeps the order in which events arrived;
        // participantUpdated records only the audio flag.
        DyteMeeting.MeetingEventListener listener = new DyteMeeting.MeetingEventListener() {
            public void meetingJoined() { seen.add("joined"); }
            public void participantJoin(DyteParticipant p) { seen.add("join " + p.name); }
            public void participantUpdated(DyteParticipant p) { seen.add("audio " + p.audioEnabled); }
            public void participantLeave(DyteParticipant p) { seen.add("leave " + p.name); }
            public void meetingEnded() { seen.add("ended"); }
        };
        // The room name given here is the one the meeting view shows, as the check on shown
        // confirms.
        DyteMeeting.setup(new MeetingConfig().setRoomName("demo-room").setAuthToken("token"));
        View meeting = DyteMeeting.init(activity, 720, 1280);   // the caller attaches the view
        activity.setContentView(meeting);
        // The listener is added after init but before idle(), yet the recorded list starts with
        // "joined", so the join events arrive only once the looper runs.
        DyteMeeting.addEventListener(listener);
        idle();
        // Read before leaving: the single Guest participant, whom leaving later removes.
        int joined = DyteMeeting.participants.size();
        DyteMeeting.self.disableAudio();
        idle();
        // The meeting view's first child is the TextView that holds the room title and each
        // participant's audio and video state, read here after muting.
        String shown = ((TextView) ((ViewGroup) meeting).getChildAt(0)).getText().toString();
        DyteMeeting.self.leaveRoom();
        idle();
        DyteMeeting.removeEventListener(listener);

        // Five events in order: the meeting and the Guest joining, the audio change from
        // disableAudio, then the leave and the end from leaveRoom.
        assertEquals(Arrays.asList("joined", "join Guest", "audio false", "leave Guest", "ended"), seen);
        assertEquals(1, joined);
        assertEquals("Meeting demo-room\nGuest: audio off, video on", shown);
        assertEquals(0, DyteMeeting.participants.size());
        // Leaving the room does not turn audio back on.
        assertEquals(false, DyteMeeting.self.audioEnabled);
    }

    @Test
    public void aLaterMeetingGetsEachEventOnce() {
        // Both meetings share the static DyteMeeting state, and each must hold exactly one
        // participant, so the second must not keep the first's Guest.
        for (int meeting = 0; meeting < 2; meeting++) {
            // No sizes are given this time, so init is called with null for width and height.
            DyteMeeting.init(Robolectric.buildActivity(Activity.class).setup().get(), null, null);
            idle();
            assertEquals(1, DyteMeeting.participants.size());
            DyteMeeting.self.leaveRoom();
            idle();
        }
    }

    @Test
    public void deepLinkOpensTheRoomAndTheScreenClosesWhenTheMeetingEnds() {
        // The room name abc comes from the link's path, as the title check below shows.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lannenex://meeting/abc"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DyteMeetingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DyteMeetingActivity> controller = Robolectric.buildActivity(DyteMeetingActivity.class, started).setup();
        // The first instance is kept, so the last check can show it is not the one that closes.
        DyteMeetingActivity replaced = controller.get();
        DyteMeetingActivity screen = controller.recreate().get();   // turning the device builds the screen anew
        idle();
        // main_layout holds the meeting view as its first child, and the meeting view holds the
        // title TextView as its own first child.
        ViewGroup meeting = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.main_layout)).getChildAt(0);
        assertTrue(((TextView) meeting.getChildAt(0)).getText().toString().startsWith("Meeting abc\n"));
        DyteMeeting.self.leaveRoom();
        idle();
        // Ending the meeting finishes only the rebuilt screen, not the instance it replaced.
        assertTrue(screen.isFinishing());
        assertFalse(replaced.isFinishing());
    }
}
