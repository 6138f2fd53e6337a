/*
 * Shows a short toast using the application context, so AppSystem.onCreate must have run first.
 */
package com.jh.jhtool.toast;

import android.widget.Toast;

import com.jh.common.app.application.AppSystem;

public class JHToastUtils {
    public static void showShortToast(String text) {
        Toast.makeText(AppSystem.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
