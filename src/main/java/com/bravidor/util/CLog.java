/*
 * Thin wrappers over android.util.Log that pass msg through String.valueOf, so a null message is
 * logged as the text "null" instead of being handed to Log as null.
 */
package com.bravidor.util;

import android.util.Log;

/**
 * 日志
 */
public class CLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
