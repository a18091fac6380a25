/*
 * Reads and writes strings in one private preferences file through a lazily created singleton.
 * Each call looks the file up from the context it is given. Writes are applied in the background
 * but are visible to reads at once.
 */
package com.bravidor.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储
 */
public class SharedPreferencesUtil {

    private static final String NAME = "config";
    private static SharedPreferencesUtil instance;

    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String readString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void write(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
