/*
 * Reads and writes strings and booleans in one private SharedPreferences file named NAME, looked
 * up again on each call through the application context.
 */
package com.peltanix.jyg.mouse.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltanix.jyg.mouse.app.MyApplication;

/**
 * Small key/value store kept across starts (keys in KeySet).
 */
public class ACacheHelper {

    private static final String NAME = "acache";

    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a getString
        // right after already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
