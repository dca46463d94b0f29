/*
 * Both methods prefix the message with "", so a null message is logged as "null" rather than
 * reaching Log as null.
 */
package com.bradetro.eprashasanapp.FrameWork;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class MyLog {

    public static void e(String tag, String message) {
        Log.e(tag, "" + message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, "" + message);
    }
}
