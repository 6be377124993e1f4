/*
 * The constructor registers this object with the update manager before asking Play for update
 * info, so progress from a flow it starts reaches onStateUpdate. A DOWNLOADED status, whether
 * pushed to onStateUpdate or found again by onResume, ends in showRestart, whose action asks the
 * manager to install. onDestroy undoes the registration, so each instance needs it called once.
 */
package com.Ralneno.application;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play's in-app update for the activity that owns it: when the store offers a newer version it is
 * downloaded in the background (flexible update), and once downloaded a snackbar offers the
 * restart that installs it. The activity forwards onResume, onActivityResult and onDestroy.
 */
public class InAppUpdate implements InstallStateUpdatedListener {
    private static final int UPDATE_REQUEST_CODE = 200;
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;

    public InAppUpdate(Activity activity) {
        this.activity = activity;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Only flexible updates are started. An update Play allows only as immediate is
            // ignored, as is any availability other than UPDATE_AVAILABLE.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startUpdate(info);
            }
        });
    }

    private void startUpdate(AppUpdateInfo info) {
        try {
            // A failure to launch is only logged; nothing retries until a new instance queries
            // again.
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.e("InAppUpdate", "Update flow not started", e);
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Other statuses, such as downloading or failed, need no action here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestart();
        }
    }

    /** An update downloaded while the activity was away is offered again on return. */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showRestart();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK only means the user accepted the flow; the end of the download arrives later
        // through onStateUpdate. Any other result is logged and nothing else happens.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.d("InAppUpdate", "Update declined or failed: " + resultCode);
        }
    }

    public void onDestroy() {
        appUpdateManager.unregisterListener(this);
    }

    private void showRestart() {
        // LENGTH_INDEFINITE keeps the offer up until the user acts or dismisses it. Each
        // DOWNLOADED report shows a fresh snackbar.
        Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", v -> appUpdateManager.completeUpdate())
                .show();
    }
}
