package com.Ralneno.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.Ralneno.screen.LandingActivity;
import com.Ralneno.util.PrefManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The dialogs every screen shares: the loading dialog, toasts, the no-connection warning and the
 * logout confirmation; and hiding the system bars.
 */
public class CustomDialog {
    private final Activity activity;
    private SweetAlertDialog progressDialog;

    public CustomDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the one loading dialog of this screen; it stays until hideDialog. */
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText("Loading");
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /** Safe to call when nothing is shown. */
    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Told when a request is not sent because the device is offline. */
    public void warningDialog() {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No internet connection")
                .setContentText("Please check your connection and try again.")
                .setConfirmText("OK")
                .show();
    }

    /** Logout confirmation: Yes forgets the stored user and opens the landing screen afresh. */
    public void warningDialog1() {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure want to Logout?")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    new PrefManager(activity).clear();
                    Intent intent = new Intent(activity, LandingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    /** Full screen: hides the status and navigation bars until the user swipes them in. */
    public void hidSystemUI() {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
