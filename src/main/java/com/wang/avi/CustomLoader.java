/*
 * Holds one progress dialog per instance; showLoader and dismissLoader check its state first, so
 * repeated calls do nothing extra.
 */
package com.wang.avi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's loader, a plain progress dialog, and its error dialog.
 */
public class CustomLoader {
    private final ProgressDialog progressDialog;

    public CustomLoader(Context context, boolean cancelable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(cancelable);
    }

    public void showLoader() {
        // Skips show when the dialog is already up, so paired show and dismiss calls stay
        // balanced.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissLoader() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** An alert with the message and an OK button that closes it. */
    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
