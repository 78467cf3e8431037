/*
 * Converts dp to whole pixels using the screen density: at density 2.0, 54 dp gives (int)(108.0 +
 * 0.5) = 108.
 */
package com.evnelia.color.pixel.digit.utils;

import android.content.Context;

public class DensityUtils {
    /**
     * dp 转 px，按屏幕密度换算并四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }
}
