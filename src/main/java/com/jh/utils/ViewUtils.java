/*
 * Reads the screen's pixel width and height; the width is taken from DisplayUtils.getWidth.
 */
package com.jh.utils;

import android.content.Context;

import com.jh.publicintelligentsupersion.utils.DisplayUtils;

public class ViewUtils {
    public static int getScreenWidth(Context context) {
        return DisplayUtils.getWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
