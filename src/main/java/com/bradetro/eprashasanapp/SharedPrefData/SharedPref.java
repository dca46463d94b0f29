/*
 * One eager instance wraps a single SharedPreferences handle. initialize opens the file through
 * the application context, and every get and put goes through that handle.
 */
package com.bradetro.eprashasanapp.SharedPrefData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store in the preferences file "EPrashasanApp". initialize must run with a
 * context before any get or put. Missing keys read as "", 0 or false.
 */
public class SharedPref {

    private static final String PREF_NAME = "EPrashasanApp";
    private static final SharedPref instance = new SharedPref();
    private SharedPreferences sharedPreferences;

    public static SharedPref getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        // Uses the application context, so the store never holds a screen; calling it again just
        // reopens the same file.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putData(String key, String value) {
        // apply writes to disk later, but the value is readable at once through this same handle.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putInteger(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
