/*
 * Holds one shared AppController, reached through getInstance, that keeps a Context set by
 * initialize and uses it to check and request runtime permissions and to read the active network
 * state. initialize must run before requestPermission or isConnected, since both dereference the
 * stored context without a null check.
 */
package com.bradetro.eprashasanapp.Network;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Singleton helper for runtime permission and connectivity checks.
 */

public class AppController {

    private final int count;
    private long time;
    private Context mContext;
    /**
     * Created eagerly when the class loads; the constructor is public, so other instances can
     * still exist apart from this one.
     */
    private static final AppController instance = new AppController();

    public AppController() {
        count = 0;
    }

    public static AppController getInstance() {
        return instance;
    }

    public static String[] PERMISSIONS = {

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void initialize(Context context) {
        mContext = context;
    }

    public boolean hasPermissions(String[] permissions) {

        // Grants are checked only on API 23 and above; below that, or with no context set or a
        // null array, the method returns true, so a null array always yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestPermission(String[] permissions) {
        // The stored context must be an Activity or this cast throws; results come back under
        // request code 1.
        ActivityCompat.requestPermissions((Activity) mContext, permissions, 1);
    }


    public boolean isConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


}
