/*
 * Shows short toasts through the application context, so no activity is needed. One variant
 * centres the toast on screen. Call them from a thread with a looper.
 */
package com.bravidor.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    /**
     * 屏幕中间的短提示
     */
    public static void showToastShortMiddle(String msg) {
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
