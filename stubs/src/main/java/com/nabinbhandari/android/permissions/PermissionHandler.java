// Stand-in for the permissions library (com.nabinbhandari.android.permissions), which no registry
// here serves. Written for this project from its caller (MenuActivity, which overrides onGranted).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Told by {@link Permissions#check} whether the asked permissions are held.
 */

public abstract class PermissionHandler {

    /**
     * Every asked permission is held.
     */
    public abstract void onGranted();

    /**
     * Some asked permissions were not held when checked (they have been asked for, or the asking
     * was declined in the rationale dialog). Does nothing unless overridden.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
