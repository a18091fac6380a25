// Stand-in for the AndroidPicker library (cn.qqtheme.framework), which no registry serves: unit conversion.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
