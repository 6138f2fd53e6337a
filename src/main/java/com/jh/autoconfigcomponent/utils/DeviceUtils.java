/*
 * Thin static forwards to DisplayUtils for dp-to-pixel conversion and screen width; the results
 * are whatever DisplayUtils returns.
 */
package com.jh.autoconfigcomponent.utils;

import android.content.Context;

import com.jh.publicintelligentsupersion.utils.DisplayUtils;

public class DeviceUtils {
    public static int dip2px(Context context, float dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getWidth(context);
    }
}
