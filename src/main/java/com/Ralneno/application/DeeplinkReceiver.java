package com.Ralneno.application;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Opens the deep link of a tapped push notification. The push SDK puts it under
 * "clickDeepLinkPath" in the intent that starts the launcher activity, or in the broadcast it
 * sends while the app is in front.
 */
public class DeeplinkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String deepLink = extras == null ? null : extras.getString("clickDeepLinkPath");
        if (deepLink == null || deepLink.isEmpty()) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Log.w("DeeplinkReceiver", "Nothing opens " + deepLink);
        }
    }
}
