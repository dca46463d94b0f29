// Stand-in for the permissions library (com.nabinbhandari.android.permissions), which no registry
// here serves. Written for this project from its caller (MenuActivity: check(...) with Options
// setRationaleDialogTitle and setSettingsDialogTitle).
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions, and asks the Activity for the ones not held.
 */

public class Permissions {

    private static final int REQUEST_CODE = 6739;

    /**
     * If every permission is held, handler.onGranted(). Otherwise the missing ones are asked for
     * through the Activity (after a rationale dialog when the system says one should be shown) and
     * handler.onDenied(...) is told which were missing; the caller's action runs on a later check.
     */
    public static void check(final Context context, String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        final ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // Any Context that is not an Activity is reported denied at once and nothing is asked; the
        // library asks from its own screen, so it works from any Context.
        if (!(context instanceof Activity)) {
            handler.onDenied(context, missing);
            return;
        }
        final Activity activity = (Activity) context;
        final String[] toAsk = missing.toArray(new String[0]);
        boolean showRationale = false;
        for (String permission : toAsk) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
            }
        }
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(options == null ? null : options.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, toAsk, REQUEST_CODE);
                            handler.onDenied(context, missing);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.onDenied(context, missing);
                        }
                    })
                    .show();
            return;
        }
        ActivityCompat.requestPermissions(activity, toAsk, REQUEST_CODE);
        // Unlike the library, which waits for the user's answer and then calls onGranted or
        // onDenied, this stub reports denied straight after asking and never calls onGranted for
        // that request.
        handler.onDenied(context, missing);
    }

    /**
     * Texts for the dialogs shown while asking.
     */
    public static class Options {

        String rationaleDialogTitle;
        // Kept as set; this stand-in shows no settings dialog.
        String settingsDialogTitle;

        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }

        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            this.settingsDialogTitle = settingsDialogTitle;
            return this;
        }
    }
}
