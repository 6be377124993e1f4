/*
 * Reads a room name from the launching intent's URI, builds a MeetingConfig, passes it to
 * DyteMeeting.setup, then starts DyteMeetingActivity.
 */
package com.lannenex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Ralneno.R;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    String apiBase = "https://api.cluster.videocall.example/";
    String roomName = "";
    String authToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = this.getIntent().getData();
        if (data != null && data.getPath() != null) {
            // The last path segment becomes the room name. For example, "/join/abc" splits to ["",
            // "join", "abc"], giving "abc". A path of "/" splits to an empty array, so the length
            // check leaves roomName as "".
            String[] splitArray = data.getPath().split("/");
            if (splitArray.length > 0) {
                roomName = splitArray[splitArray.length - 1];
            }
        }
        JSONObject websocketData = new JSONObject();
        JSONObject uiConfig = new JSONObject();

        MeetingConfig meetingConfig = new MeetingConfig();
        meetingConfig
                .setRoomName(roomName)
                .setAuthToken(authToken)
                .setOrgId("test");

        // Setup runs before the meeting activity is started, so that activity can read the
        // configuration.
        DyteMeeting.setup(meetingConfig);

        Intent intent = new Intent(this, DyteMeetingActivity.class);
        startActivity(intent);
        setContentView(R.layout.main_layout);
    }
}
