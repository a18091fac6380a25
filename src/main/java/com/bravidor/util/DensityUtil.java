/*
 * Reads the current display width in pixels from the context's resources and returns it as a
 * float.
 */
package com.bravidor.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
