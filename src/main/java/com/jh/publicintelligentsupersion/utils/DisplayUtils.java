/*
 * Turns the display metrics of a Context into pixel sizes.
 */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

public class DisplayUtils {
    /** Screen width, px. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 20 dp
        // at density 2.0 gives 40.5, which becomes 40.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
